package cn.net.liantigou.pdu.api;

/** Answers of an Api request, on the main thread. */
public interface ApiCallBack {
    void onResponse(String response, boolean dpUpdated);

    void onError(String error);
}
