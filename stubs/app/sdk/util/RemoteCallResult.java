// Stand-in for the Facebook SDK's RemoteServiceWrapper.ServiceResult (not served here).
package app.sdk.util;

public enum RemoteCallResult {
    OPERATION_SUCCESS,
    SERVICE_NOT_AVAILABLE,
    SERVICE_ERROR
}
