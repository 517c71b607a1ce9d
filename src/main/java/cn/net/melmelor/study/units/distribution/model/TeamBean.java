/*
 * Holds one team member for TeamAdapter. flag selects the short summary line and otherwise
 * defaults to the longer one with the arrow.
 */
package cn.net.melmelor.study.units.distribution.model;

public class TeamBean {
    public String consumption;//"X",
    public String id;//"191",
    public String team;//"18",
    public String mobile;
    public String nickname;
    public String portrait;
    public boolean flag=false;
}
