/*
 * Has no members, and its private constructor blocks instantiation.
 */
package au.com.zenroto.android.feature.education.model;

public final class EducationResourceIds {

    private EducationResourceIds() {
    }

}
