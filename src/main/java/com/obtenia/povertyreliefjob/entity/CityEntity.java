/*
 * Three nested levels, province to city to area, each holding a name and a list of the level
 * below; only getters exist, so a level missing from the source stays null.
 */
package com.obtenia.povertyreliefjob.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Provinces, their cities and the cities' areas, as read from the asset address.txt.
 */
public class CityEntity implements Serializable {

    private List<ProvinceBean> province;

    public List<ProvinceBean> getProvince() {
        return province;
    }

    public static class ProvinceBean {
        private String name;
        private List<CityBean> city;

        public String getName() {
            return name;
        }

        public List<CityBean> getCity() {
            return city;
        }

        /**
         * Cities sit inside ProvinceBean and their areas inside CityBean; AreaBean ends the chain
         * with a name and no list.
         */
        public static class CityBean {
            private String name;
            private List<AreaBean> area;

            public String getName() {
                return name;
            }

            public List<AreaBean> getArea() {
                return area;
            }

            public static class AreaBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
