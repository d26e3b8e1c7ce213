/*
 * Republishes a fixed set of map marker drawables and location type labels from the app's R class
 * under the nested classes LocationResources.drawable and LocationResources.string. Callers use it
 * the way they would use R, for example LocationResources.drawable.poi_post_office, and each
 * constant takes the value of the matching R field when its nested class is initialised. The outer
 * class and both nested classes have private constructors, so none of them can be instantiated and
 * only their static constants are used.
 */
package au.com.zenroto.android.feature.locations.model;

import au.com.zenroto.android.R;

/**
 * Holds Android resource ids as int constants taken from the generated R class.
 */
public final class LocationResources {

    private LocationResources() {
    }

    /**
     * Each marker icon comes in a normal form and a _selected form. Parcel lockers and post
     * offices also have a _tick pair, while the express and red postboxes do not.
     */
    public static final class drawable {

        public static final int poi_parcel_locker = R.drawable.poi_parcel_locker;
        public static final int poi_parcel_locker_selected = R.drawable.poi_parcel_locker_selected;
        public static final int poi_parcel_locker_tick = R.drawable.poi_parcel_locker_tick;
        public static final int poi_parcel_locker_tick_selected = R.drawable.poi_parcel_locker_tick_selected;
        public static final int poi_post_office = R.drawable.poi_post_office;
        public static final int poi_post_office_selected = R.drawable.poi_post_office_selected;
        public static final int poi_post_office_tick = R.drawable.poi_post_office_tick;
        public static final int poi_post_office_tick_selected = R.drawable.poi_post_office_tick_selected;
        public static final int poi_postbox_express = R.drawable.poi_postbox_express;
        public static final int poi_postbox_express_selected = R.drawable.poi_postbox_express_selected;
        public static final int poi_postbox_red = R.drawable.poi_postbox_red;
        public static final int poi_postbox_red_selected = R.drawable.poi_postbox_red_selected;

        private drawable() {
        }
    }

    /**
     * Express post box, parcel locker, post office and red post box each have a singular and a
     * plural label. parcel_collect, yellow_post_box and delivery_center have only a single form.
     */
    public static final class string {

        public static final int parcel_collect = R.string.parcel_collect;

        public static final int yellow_post_box = R.string.yellow_post_box;

        public static final int delivery_center = R.string.delivery_center;
        public static final int express_post_box = R.string.express_post_box;
        public static final int express_post_boxes = R.string.express_post_boxes;
        public static final int parcel_locker = R.string.parcel_locker;
        public static final int parcel_lockers = R.string.parcel_lockers;
        public static final int post_office = R.string.post_office;
        public static final int post_offices = R.string.post_offices;
        public static final int red_post_box = R.string.red_post_box;
        public static final int red_post_boxes = R.string.red_post_boxes;

        private string() {
        }
    }
}
