/*
 * Holds one revenue record; RevenueAdapter shows its description, created and money fields in a
 * list row.
 */
package cn.net.melmelor.study.units.distribution.model;

public class RevenueBean {
    public String created;
    public String description;//分销商初始提成
    public String reference_no;
    public String money;//1.97
    public String id;//"6022"
}
