/*
 * Plain record of a street: a numeric id, a code and a name.
 */
package cn.net.melmelor.study.units.user_address.model;

public class Street {
    public int id;
    public String code;
    public String name;
}
