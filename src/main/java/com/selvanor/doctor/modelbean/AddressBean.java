/*
 * Gson fills these private fields by matching JSON keys to field names, and list holds one
 * ListBean per address.
 */
package com.selvanor.doctor.modelbean;

import java.util.List;

/**
 * The user's addresses.
 */
public class AddressBean {
    private List<ListBean> list;

    public static class ListBean {
        private String id;
        private String realname;
        private String mobile;
        private String province;
        private String city;
        private String area;
        private String address;
    }
}
