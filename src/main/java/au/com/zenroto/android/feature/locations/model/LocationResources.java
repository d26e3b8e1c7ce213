package au.com.zenroto.android.feature.locations.model;

/**
 * Holds Android resource ids as literal int constants. They are not linked to the generated R
 * class, so they stay valid only while the resource build assigns the same ids.
 */
public final class LocationResources {

    private LocationResources() {
    }

    /**
     * Each map marker comes as a plain and a _selected pair, and the tick markers add a further
     * pair.
     */
    public static final class drawable {

        public static final int poi_parcel_locker = 2131231413;
        public static final int poi_parcel_locker_selected = 2131231414;
        public static final int poi_parcel_locker_tick = 2131231415;
        public static final int poi_parcel_locker_tick_selected = 2131231416;
        public static final int poi_post_office = 2131231417;
        public static final int poi_post_office_selected = 2131231418;
        public static final int poi_post_office_tick = 2131231419;
        public static final int poi_post_office_tick_selected = 2131231420;
        public static final int poi_postbox_express = 2131231421;
        public static final int poi_postbox_express_selected = 2131231422;
        public static final int poi_postbox_red = 2131231423;
        public static final int poi_postbox_red_selected = 2131231424;

        private drawable() {
        }
    }

    /**
     * Most place types keep their singular and plural labels next to each other.
     */
    public static final class string {

        public static final int parcel_collect = 2132018766;

        public static final int yellow_post_box = 2132019271;

        public static final int delivery_center = 2132018092;
        public static final int express_post_box = 2132018249;
        public static final int express_post_boxes = 2132018250;
        public static final int parcel_locker = 2132018777;
        public static final int parcel_lockers = 2132018796;
        public static final int post_office = 2132018912;
        public static final int post_offices = 2132018913;
        public static final int red_post_box = 2132018966;
        public static final int red_post_boxes = 2132018967;

        private string() {
        }
    }
}
