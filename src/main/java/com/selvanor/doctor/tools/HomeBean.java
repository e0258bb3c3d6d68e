package com.selvanor.doctor.tools;

/**
 * Holder of the goods rows shown by the 处方, 复诊, 消息 and order lists.
 */
public class HomeBean {

    /**
     * Filled from the keys gid, title, price and thumb; price stays a string as sent.
     */
    public static class GoodsBean {
        private String gid;
        private String title;
        private String price;
        private String thumb;

        public String getGid() {
            return gid;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
