/*
 * Static, stateless helpers for string building and formatting, a copied read-only map, a float
 * remap, and switch tables that turn integer codes into endpoint paths, config key names and
 * labels. Endpoint and config lookups throw a NullPointerException on unknown codes, while label
 * lookups return the text "null".
 */
package app.error;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class Strings {
    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Appends to the caller's builder, so the builder is changed and the result keeps its earlier
     * text; a builder holding "id=" with 7 and ";" yields "id=7;".
     */
    public static String appendAll(StringBuilder stringBuilder, int number, String suffix) {
        stringBuilder.append(number);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    /**
     * Only the first length entries of args reach the format, and a length above args.length pads
     * with nulls; expression is the message used if the non-null check fails.
     */
    public static String format(Object[] args, int length, String format, String expression) {
        String result = String.format(format, Arrays.copyOf(args, length));
        Intrinsics.checkNotNullExpressionValue(result, expression);
        return result;
    }

    /**
     * The copy is made first, so later changes to the given map do not show through the returned
     * view.
     */
    public static Map unmodifiableMap(HashMap hashMap) {
        return Collections.unmodifiableMap(new HashMap(hashMap));
    }

    /**
     * Codes 1 to 17 map to API paths, and code 7 alone ends with a slash; any other code throws a
     * NullPointerException through throw null.
     */
    public static String endpointPath(int type) {
        switch (type) {
            case 1:
                return "v1/redeem";
            case 2:
                return "v1/url";
            case 3:
                return "v1/app-link-settings";
            case 4:
                return "v1/install";
            case 5:
                return "v1/close";
            case 6:
                return "v1/open";
            case 7:
                return "v1/credits/";
            case 8:
                return "v1/credithistory";
            case 9:
                return "v1/event";
            case 10:
                return "v1/profile";
            case 11:
                return "v1/logout";
            case 12:
                return "v1/content-events";
            case 13:
                return "v2/event/standard";
            case 14:
                return "v2/event/custom";
            case 15:
                return "v1/cpid";
            case 16:
                return "v1/cpid/latd";
            case 17:
                return "v1/qr-code";
            default:
                throw null;
        }
    }

    /**
     * previousRange acts as a scale factor on the offset from previousMin; value 5, previousMin 2,
     * previousRange 3 and nextMin 1 give (5-2)*3+1 = 10.
     */
    public static float lerp(float value, float previousMin, float previousRange, float nextMin) {
        return (value - previousMin) * previousRange + nextMin;
    }

    /**
     * Codes 1 to 6 map to config key names; other codes throw a NullPointerException.
     */
    public static String configKeyName(int key) {
        switch (key) {
            case 1:
                return "branchKey";
            case 2:
                return "testKey";
            case 3:
                return "liveKey";
            case 4:
                return "useTestInstance";
            case 5:
                return "enableFacebookLinkCheck";
            case 6:
                return "enableLogging";
            default:
                throw null;
        }
    }
    /**
     * The describe methods return the literal string "null" for codes outside their range instead
     * of throwing.
     */
    public static String describeDisplayAction(int action) {
        switch (action) {
            case 1:
                return "SHOW";
            case 2:
                return "SKIP";
            default:
                return "null";
        }
    }

    public static String describeSource(int source) {
        switch (source) {
            case 1:
                return "SOURCE";
            case 2:
                return "TRANSFORMED";
            case 3:
                return "NONE";
            default:
                return "null";
        }
    }

    public static String describeLayoutEdge(int edge) {
        switch (edge) {
            case 1:
                return "UNKNOWN";
            case 2:
                return "HORIZONTAL_DIMENSION";
            case 3:
                return "VERTICAL_DIMENSION";
            case 4:
                return "LEFT";
            case 5:
                return "RIGHT";
            case 6:
                return "TOP";
            case 7:
                return "BOTTOM";
            case 8:
                return "BASELINE";
            default:
                return "null";
        }
    }

    public static String describeInitStep(int step) {
        switch (step) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "SWITCH_TO_SOURCE_SERVICE";
            case 3:
                return "DECODE_DATA";
            default:
                return "null";
        }
    }

    /**
     * Codes 1 to 6 run in stage order from INITIALIZE to FINISHED.
     */
    public static String describeLoadStage(int stage) {
        switch (stage) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "RESOURCE_CACHE";
            case 3:
                return "DATA_CACHE";
            case 4:
                return "SOURCE";
            case 5:
                return "ENCODE";
            case 6:
                return "FINISHED";
            default:
                return "null";
        }
    }

    public static String describeJsonToken(int token) {
        switch (token) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            default:
                return "null";
        }
    }
}
