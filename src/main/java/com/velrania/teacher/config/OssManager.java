/*
 * Uploads files to object storage on the app's own server and builds their public addresses. One
 * lazily created instance holds a single OSS client. Each request is signed with the app id and
 * whatever secret preferences hold at that moment, so a secret that NetworkManager saves later is
 * used without rebuilding the client. Person-file uploads and URLs build their key with the same
 * helper, so the same arguments give matching upload key and address.
 */
package com.velrania.teacher.config;

import android.content.Context;
import android.net.Uri;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.velrania.teacher.base.BaseApplication;

import java.io.File;

/**
 * 文件上传（阿里云 OSS）。存储服务在服务器地址 ServerUrls 上，请求用本机的应用标识和服务器下发的
 * 密钥（AppCredentials）签名。回调在上传线程上执行。
 * 个人文件的对象名：upload/picture/{业务}/{uid}/{日期}/{文件名}，业务如 avatar、questions、report。
 */
public class OssManager {

    /**
     * Every upload goes to this one bucket; the object key is separate and itself begins with
     * upload/.
     */
    private static final String BUCKET = "upload";
    private static OssManager instance;

    private final OSSClient client;

    private OssManager(final Context context) {
        Uri endpoint = Uri.parse(ServerUrls.webBaseUrl);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setHttpDnsEnable(false);
        // 服务器地址是 IP 时请求头 Host 取这个值
        conf.setIpWithHeader(endpoint.getEncodedAuthority());
        client = new OSSClient(context, ServerUrls.webBaseUrl, new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String content) {
                // Runs on every signing. Because the secret is read here rather than once in the
                // constructor, an empty secret at creation time does not stick.
                return OSSUtils.sign(AppCredentials.getAppId(context), AppCredentials.getReleaseSecret(context), content);
            }
        }, conf);
    }

    /**
     * Synchronized so that concurrent first calls create only one client. It uses
     * BaseApplication.applicationContext, which has to be set before the first call.
     */
    public static synchronized OssManager getInstance() {
        if (instance == null) {
            instance = new OssManager(BaseApplication.applicationContext);
        }
        return instance;
    }

    public void uploadPersonFile(String uid, String businessType, String date, String fileName, File file,
                                 OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        uploadFile(getPersonFileKey(uid, businessType, date, fileName), file, callback);
    }

    public String getPersonFileUrl(String uid, String businessType, String date, String fileName) {
        return getFileUrl(getPersonFileKey(uid, businessType, date, fileName));
    }

    /**
     * @param objectKey 对象名，如 upload/picture/school/{schoolId}/studentnews/{文件名}
     */
    public void uploadFile(String objectKey, File file, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        // The file is passed by absolute path and read during the asynchronous upload, so it has
        // to still exist then.
        PutObjectRequest request = new PutObjectRequest(BUCKET, objectKey, file.getAbsolutePath());
        client.asyncPutObject(request, callback);
    }

    /**
     * 上传后文件的访问地址
     */
    public String getFileUrl(String objectKey) {
        // Plain concatenation with no bucket inserted: webBaseUrl ends with / and keys have no
        // leading slash. For example, key upload/picture/avatar/42/D/a.jpg is appended directly
        // after the base address.
        return ServerUrls.webBaseUrl + objectKey;
    }

    private String getPersonFileKey(String uid, String businessType, String date, String fileName) {
        // The business type comes before uid, even though the parameters list uid first. For uid
        // 42, type avatar, date D and file a.jpg, the key is upload/picture/avatar/42/D/a.jpg.
        return String.format("upload/picture/%s/%s/%s/%s", businessType, uid, date, fileName);
    }
}
