// Stand-in for a Sentry hint type (not served here); class literal only.
package hinttypes;

public class ErrorHintType {
}
