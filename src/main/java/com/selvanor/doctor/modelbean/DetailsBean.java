/*
 * Gson maps the JSON keys onto same-named fields. Here list is a single object, unlike the array
 * under the same key in HotBean.
 */
package com.selvanor.doctor.modelbean;

/**
 * One product's details, under "list".
 */
public class DetailsBean {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private String subtitle;
        /**
         * Prices arrive as strings, so any comparison or arithmetic needs parsing first.
         */
        private String minprice;
        private String maxprice;
        private String province;
        private String thumb;

        public String getSubtitle() {
            return subtitle;
        }

        public String getMinprice() {
            return minprice;
        }

        public String getMaxprice() {
            return maxprice;
        }

        public String getProvince() {
            return province;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
