/*
 * Gson maps the JSON keys onto same-named fields. Each ListBean is one product row.
 */
package com.selvanor.doctor.modelbean;

import java.util.List;

/**
 * A page of the product list.
 */
public class HotBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        // Null when the answer has no list key, because Gson leaves the field unset.
        return list;
    }

    public static class ListBean {
        private String id;
        private String title;
        private String subtitle;
        private String thumb;
        private String marketprice;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getThumb() {
            return thumb;
        }

        public String getMarketprice() {
            return marketprice;
        }
    }
}
