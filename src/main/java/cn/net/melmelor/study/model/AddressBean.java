package cn.net.melmelor.study.model;

/** A delivery address of the user: receiver, phone, area (province, city, county) and the rest. */
public class AddressBean {
    public String id;
    public String name;
    public String mobile;
    public String area;
    public String detail;
}
