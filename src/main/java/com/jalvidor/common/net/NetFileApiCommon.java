/*
 * Declares the upload endpoints that NetCommon.getFileApi turns into a signed proxy on the upload
 * client. One method posts a single file under the filename field. The others post one to six
 * files as file1 to fileN to the multi-upload path and get back a list of upload results.
 */
package com.jalvidor.common.net;

import com.velmelin.http.net.NetRequest;
import com.jalvidor.common.bean.CommonFileUploadRes;
import com.jalvidor.common.bean.CommonList;

import java.io.File;

import ricky.oknet.annotation.PARAMS;
import ricky.oknet.annotation.POST;

/**
 * api 请求消息体
 */

public interface NetFileApiCommon {

    //文件上传单张
    @POST("/common/file/upload")
    NetRequest<CommonFileUploadRes> uploadFile(@PARAMS("filename") File filename);

    //文件上传多张
    @POST("/common/file/uploadmutil")
    NetRequest<CommonList<CommonFileUploadRes>> uploadFileSimple(@PARAMS("file1") File file1);

    /**
     * The overloads differ only in how many files they take, and each extra file is sent under the
     * next numbered field; more than six files would need another overload.
     */
    @POST("/common/file/uploadmutil")
    NetRequest<CommonList<CommonFileUploadRes>> uploadFile(@PARAMS("file1") File file1, @PARAMS("file2") File file2);

    @POST("/common/file/uploadmutil")
    NetRequest<CommonList<CommonFileUploadRes>> uploadFile(@PARAMS("file1") File file1, @PARAMS("file2") File file2, @PARAMS("file3") File file3);

    @POST("/common/file/uploadmutil")
    NetRequest<CommonList<CommonFileUploadRes>> uploadFile(@PARAMS("file1") File file1, @PARAMS("file2") File file2, @PARAMS("file3") File file3, @PARAMS("file4") File file4);

    @POST("/common/file/uploadmutil")
    NetRequest<CommonList<CommonFileUploadRes>> uploadFile(@PARAMS("file1") File file1, @PARAMS("file2") File file2, @PARAMS("file3") File file3, @PARAMS("file4") File file4, @PARAMS("file5") File file5);

    @POST("/common/file/uploadmutil")
    NetRequest<CommonList<CommonFileUploadRes>> uploadFile(@PARAMS("file1") File file1, @PARAMS("file2") File file2, @PARAMS("file3") File file3, @PARAMS("file4") File file4, @PARAMS("file5") File file5, @PARAMS("file6") File file6);
}
