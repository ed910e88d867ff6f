/*
 * Supplies the heading, subheading and instruction text for each loan material category, and moves
 * that category's images to and from the server. loadMaterialTexts, which hands category 3 to
 * loadTypeTexts, fills the shared title, subtitle and notice fields. The three getters only read
 * those fields, so a load call must come first. Three of the four network methods pass the
 * category number through toServerFileType and add the session token and user id, then re-wrap or
 * forward the server result to the caller's callback. compressAndUpload picks local paths out of a
 * file list, shrinks large images off the main thread, then hands the resulting paths to
 * uploadFiles.
 */
package com.melsatra.finance.homepage.loan;

import android.content.Context;

import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.commonlib.util.FileUtils;
import com.melsatra.commonlib.util.GsonUtils;
import com.melsatra.commonlib.util.ImageCompressor;
import com.melsatra.commonlib.widget.LoadingDialog;
import com.melsatra.finance.R;
import com.melsatra.finance.common.bean.network.StoreQualifyInfoNet;
import com.melsatra.finance.common.request.ServerRequest;
import com.melsatra.finance.common.manager.CameraConstants;
import com.google.common.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 资料类型管理
 */
public class QualifyMaterialManager {

    /**
     * Used to build each ServerRequest and the LoadingDialog, and to read the app name string
     * inserted into two notices.
     */
    private Context context;
    /**
     * Title, subtitle and notice stay null until a load call hits a matching case. A category or
     * loan type with no case leaves the previous values in place.
     */
    private String title;
    private String subtitle;
    private String notice;

    public QualifyMaterialManager(Context context) {
        this.context = context;
    }

    /**
     * 如果太大则压缩图片，并获取压缩后的地址
     */
    private String compressIfLarge(String path, String outputPath) {
        // Files at or under the size limit come back as the original path, uncompressed.
        String pathReturn = path;
        long size = FileUtils.getFileSize(new File(path));
        // The limit is 1.5 × 1024 × 1024 = 1572864 bytes, compared against the current input file
        // on every pass.
        if (size > 1.5 * 1024 * 1024) {
            try {
                // Each pass writes to outputPath, and later passes read and write that same path.
                // Example: a 3 MB file compresses to 2 MB, which is smaller, so it recurses. 2 MB
                // is still over the limit, so it compresses to 1.2 MB and recurses again. 1.2 MB
                // is under the limit, so outputPath is returned. If a pass does not shrink the
                // file, recursion stops and outputPath is returned even when it is still over the
                // limit.
                ImageCompressor.compress(path, outputPath,
                        com.melsatra.finance.common.manager.CameraConstants.previewWidth, CameraConstants.previewHeight, false);
                // 压缩后仍太大时再压，直到不再变小
                pathReturn = FileUtils.getFileSize(new File(outputPath)) < size ? compressIfLarge(outputPath, outputPath) : outputPath;
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception still yields the output path rather than the original path.
                pathReturn = outputPath;
            }
        }
        return pathReturn;
    }

    /**
     * 按当前流水类型设置银行流水的说明文字
     */
    private void loadTypeTexts() {
        // The loan type read from the session singleton decides which statement period the texts
        // describe.
        int scoreType = com.melsatra.finance.common.manager.SessionState.getInstance().getLoanType();
        switch (scoreType) {
            case 1:
                title = "银行流水";
                subtitle = "近一年银行流水";
                notice = "说明：\n1.请必须提供借款本人近一年的银行流水资料;\n2." +
                        "打印日期在申请日期的10个自然日之内 ，流水记录须前后连贯，无跳月和中断，" +
                        "个人银行流水记录需显示申请人姓名、银行账号或卡号;\n3." +
                        "对公银行流水需显示申请人单位名称，有银行印章;\n4.流水必须为当地开户的流水;\n5." +
                        "由于近一年的银行流水资料页数较多，不便于手机上传。请药店借款人提前准备好，由云桥信贷业务人员在药店现场收集后上传；";
                break;
            case 2:
                title = "银行流水";
                subtitle = "近两年银行流水";
                notice = "说明：\n1.请必须提供借款本人近两年的银行流水资料;\n2." +
                        "打印日期在申请日期的10个自然日之内 ，流水记录须前后连贯，无跳月和中断，" +
                        "个人银行流水记录需显示申请人姓名、银行账号或卡号;\n3." +
                        "对公银行流水需显示申请人单位名称，有银行印章;\n4.流水必须为当地开户的流水;\n5." +
                        "由于近两年的银行流水资料页数较多，不便于手机上传。请药店借款人提前准备好，由云桥信贷业务人员在药店现场收集后上传；";
                break;
            case 3:
                title = "银行流水";
                subtitle = "近半年银行流水";
                notice = "说明：\n1.请必须提供借款本人近半年的代发工资的银行流水资料;\n2." +
                        "打印日期在申请日期的10个自然日之内，流水记录须前后连贯，无跳月和中断，" +
                        "个人流水记录需显示申请人姓名、银行账号或卡号;\n3." +
                        "流水必须为当地开户的流水;";
                break;
            // Loan types other than 1, 2 and 3 leave title, subtitle and notice unchanged.
            default:
                break;
        }
    }

    public String getTitle() {
        return title;
    }

    /**
     * Collects fileLink from entries whose fileId is the literal "path". compressAndUpload then
     * treats those links as file paths on the device. Entries that came from the server with a
     * real id are skipped. A null fileId throws NullPointerException, and an empty list returns an
     * empty list.
     */
    public ArrayList<String> filterLocalPaths(List<StoreQualifyInfoNet> srcList) {
        ArrayList<String> list = new ArrayList<>();
        for (StoreQualifyInfoNet item : srcList) {
            if (item.getFileId().equals("path")) {
                list.add(item.getFileLink());
            }
        }
        return list;
    }

    /**
     * Uses the same category numbers 0 to 22 that toServerFileType accepts. Each case sets all
     * three fields, except case 3, which depends on the loan type.
     */
    public void loadMaterialTexts(int qualifyType) {
        switch (qualifyType) {
            case 0:
                title = "身份证照";
                subtitle = "借款人身份证照";
                notice = "说明：\n1.请提供借款人二代身份证的正反面照片；\n2." +
                        "身份证有效期限大于申请日期1个月以上；\n3.请保证图片清晰。";
                break;
            case 1:
                title = "婚姻证明";
                subtitle = "借款人婚姻证明";
                notice = "说明：\n1.如果借款人进件时填写婚姻状态为已婚或离异，则必须上传本人的结婚证照或离婚证照；\n2.请保证图片清晰。";
                break;
            case 2:
                title = "户口本证件";
                subtitle = "借款人户口本";
                notice = "说明：\n1.请提供本人户口本主页及本人户口页的证件照；\n2.请保证图片清晰。";
                break;
            case 3:
                // Bank statement texts vary by loan type, so this category is filled by
                // loadTypeTexts instead.
                loadTypeTexts();
                break;
            case 4:
                title = "财力证明";
                subtitle = "借款人财力证明";
                notice = "说明：\n1.财力证明为借款申请的增信项，主要包括有：个人的工资收入，存款，房产，车产以及其他理财产品（如银行理财，债券等）证明；\n" +
                        "2.如存在请提供上传，可以提高借款审批通过率及授信额度；\n" +
                        "3.请保证图片清晰。";
                break;
            case 5:
                title = "其它资质";
                subtitle = "借款人其他资质资料";
                notice = "说明：\n1.其它资质指的是能提高借款人增信的资质资料，比如：全国十大杰出青年，优秀企业家等。如果存在可提供上传，可以提高审批通过率及授信额度；\n" +
                        "2.请保证图片清晰。";
                break;
            case 6:
                title = "营业执照正或副本照";
                subtitle = "药店营业执照正或副本";
                notice = "说明：\n1.药企经营正常且营业执照注册满两年以上时间；\n2.请上传经年检的企业法人营业执照正副本；\n3.请保证图片清晰。";
                break;
            case 7:
                title = "财务报表及审计报告";
                subtitle = "近3年财务报表及审计报告";
                notice = "说明：\n1.请必须提供药店近三年财务报表。审计报告不一定要提供，但是其可作为增信资质，提高借款审批通过率及授信额度；\n2." +
                        "由于财务报表为文档格式，不便于手机上传。请药店借款人提前准备好，由云桥信贷业务人员在药店现场收集；";
                break;
            case 8:
                title = "委托书";
                subtitle = "药店委托书（查征信、信贷真实情况）";
                // The notice is built at call time from the app_name string resource, so it
                // follows the app's localized name.
                notice = "说明：\n1.请提供" + context.getResources().getString(R.string.app_name)
                        + "平台查询药店的中国人民银行征信中心的委托授权书照片，要求借款人在委托书上签字并在签字名字上按手印；\n2." +
                        "主要查询药店或借款人的征信，信贷真实情况；\n3.可以进入到云桥信贷官网(www.yunqiao.example)下载《征信授权委托书》；";
                break;
            case 9:
                title = "经营许可证";
                subtitle = "药店经营许可证照";
                notice = "说明：\n1.请上传药店的经营许可证照；\n2.请保证图片清晰。";
                break;
            case 10:
                title = "GSP证书";
                subtitle = "药店GSP证书";
                notice = "说明：\n1.请提供药品经营质量管理规范证书；\n2.请保证图片清晰。";
                break;
            case 11:
                title = "保健食品销售许可证";
                subtitle = "药店保健食品销售许可证";
                notice = "说明：\n1.保健食品销售许可证，非必须项。如果存在上传则可作为增信资质，提高审批通过率及授信额度；\n2.请保证图片清晰。";
                break;
            case 12:
                title = "医疗器械许可证";
                subtitle = "药店医疗器械许可证";
                notice = "说明：\n1.医疗器械许可证，非必须项。如果存在上传则可作为增信资质，提高审批通过率及授信额度；\n2.请保证图片清晰。";
                break;
            case 13:
                title = "验资报告";
                subtitle = "药店验资报告";
                notice = "说明：\n1.验资报告是审计事务所及其他具有验资资格的机构出具的证明资金真实性的文件。如提供上传，可以提高审批通过率及增加授信额度；\n2.请保证图片清晰。";
                break;
            case 14:
                title = "身份证照";
                subtitle = "药店法定代表人或实际控制人身份证照";
                notice = "说明：\n1.请上传法人代表/实际控制人二代身份证的正反面照片;\n2." +
                        "身份证有效期限大于申请日期1个月以上;\n3.请保证图片清晰。";
                break;
            case 15:
                title = "公司章程";
                subtitle = "公司章程";
                notice = "说明：\n1.公司章程是指公司依法制定的、规定公司名称、住所、经营范围、经营管理制度等重大事项的基本文件；\n2." +
                        "公司章程资料非必须上传，如上传则可以作为增信项；\n3.请保证图片清晰。";
                break;
            case 16:
                title = "公司结构";
                subtitle = "公司结构";
                notice = "说明：\n1.如果药店类别为加盟，则要准备好加盟合同附件，由于合同附件不便于手机上传，需提供给" +
                         context.getResources().getString(R.string.app_name) + "平台业务人员；\n2.公司结构资料非" +
                        "必须上传，如上传则可以作为增信项；\n3.请保证图片清晰。";
                break;
            case 17:
                title = "其它资质";
                subtitle = "药店其它资质";
                notice = "说明：\n1.其它资质指的是能提高药店增信的资质资料，比如：全国十佳缴税企业，某某市十佳药房。" +
                        "如果存在可提供上传，可以提高审批通过率；\n2.请保证图片清晰。";
                break;
            case 18:
                title = "经营房产证明或租赁合同";
                subtitle = "经营房产证明或租赁合同";
                notice = "说明：\n1.经营场地包括办公场所及仓储场所；\n2.自有物业请提供房产证明/最近一期水电及管理费票据；" +
                        "\n3.租赁物业请提供租赁合同/最近一期交租凭证；\n4.请保证图片清晰。";
                break;
            case 19:
                // Loan type 1 asks for one year of records. Any other loan type, not just 2, falls
                // to the two-year text.
                if (com.melsatra.finance.common.manager.SessionState.getInstance().getLoanType() == 1) {
                    title = "进销存业务数据";
                    subtitle = "近一年及以上进销存业务数据";
                    notice = "说明：\n1.请必须提供药店近一年及以上的进销存业务数据（注册不足1年按实际经营月份提供）;\n2" +
                            ".由于进销存" +
                            "数据较多，不便于手机上传。请药店借款人提前准备好，由云桥信贷业务人员在药店现场收集或其他方式收集。";
                } else {
                    title = "进销存业务数据";
                    subtitle = "近两年及以上进销存业务数据";
                    notice = "说明：\n1.请必须提供药店近两年及以上的进销存业务数据;\n" +
                            "2." +
                            "由于进销存" +
                            "数据较多，不便于手机上传。请药店借款人提前准备好，由云桥信贷业务人员在药店现场收集或其他方式收集。";
                }
                break;
            case 20:
                title = "社保卡";
                subtitle = "社保卡";
                notice = "说明：\n1.请提供借款人社保卡的正面照片；\n2.请保证图片清晰";
                break;
            case 21:
                title = "工作证或工牌";
                subtitle = "工作证或工牌";
                notice = "说明：\n1.请提供借款人工作证或工牌的正面照片（原则上要求显示申请人工作单位、姓名、部门、职务且有申请人照片）；\n2.请保证图片清晰";
                break;
            case 22:
                title = "住址证明";
                subtitle = "住址证明";
                notice = "说明：\n1.自有物业提供房产证明/最近一期水电、燃气或管理费票据；\n" +
                        "2.租赁物业提供租赁合同/最近一期交租凭证（有注明详细住址）;\n" +
                        "3.最近一期月度银行账单/月度信用卡账单/移动电话服务账单/宽带服务费单;";
                break;
            // Unknown categories leave the three fields as they were.
            default:
                break;
        }
    }

    /**
     * Requests the stored files of one category. The server reply is reported as a list of
     * StoreQualifyInfoNet through the callback. A null callback still sends the request but drops
     * the result.
     */
    public void fetchFiles(int type, final HttpTaskCallBack<List<StoreQualifyInfoNet>> callback) {
        ServerRequest request = new ServerRequest(context);
        // The server type gets a trailing comma, so category 0 is sent as "3,".
        request.setParam("fileTypes", toServerFileType(type) + ",");
        request.setParam("token", com.melsatra.finance.common.manager.SessionState.getInstance().getToken());
        request.setParam("userId", com.melsatra.finance.common.manager.SessionState.getInstance().getUserId());
        request.requestSRV("getFile", new HttpTaskCallBack<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> objectHttpResult) {
                if (callback != null) {
                    HttpResult<List<StoreQualifyInfoNet>> result = new HttpResult<>();
                    try {
                        // The untyped data is serialized back to JSON so its "pirUrls" member can
                        // be parsed into a typed list with a Gson TypeToken.
                        JSONObject jsonObject = new JSONObject(GsonUtils.toJson(objectHttpResult.getData()));
                        List<StoreQualifyInfoNet> fileList = GsonUtils.getGson().fromJson(jsonObject.getString("pirUrls"),
                                new TypeToken<List<StoreQualifyInfoNet>>() {
                                }.getType());
                        result.setData(fileList);
                    } catch (Exception e) {
                        // A parse failure is only logged. onSuccess is still called, with a result
                        // that never had data set.
                        e.printStackTrace();
                    }
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFail(HttpResult<Object> objectHttpResult) {
                if (callback != null) {
                    HttpResult<List<StoreQualifyInfoNet>> result = new HttpResult<>();
                    // Only the message and code are carried over to the typed failure result.
                    result.setMsg(objectHttpResult.getMsg());
                    result.setCode(objectHttpResult.getCode());
                    callback.onFail(result);
                }
            }
        });
    }

    /**
     * Deletes one stored file by id. The fileType parameter is sent with the same trailing-comma
     * form that fetchFiles uses.
     */
    public void deleteFile(int type, String fileId, final HttpTaskCallBack<List<StoreQualifyInfoNet>> callback) {
        ServerRequest request = new ServerRequest(context);
        request.setParam("fileType", toServerFileType(type) + ",");
        request.setParam("fileId", fileId);
        request.setParam("token", com.melsatra.finance.common.manager.SessionState.getInstance().getToken());
        request.setParam("userId", com.melsatra.finance.common.manager.SessionState.getInstance().getUserId());
        request.requestSRV("deleteFile", new HttpTaskCallBack<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> objectHttpResult) {
                if (callback != null) {
                    HttpResult<List<StoreQualifyInfoNet>> httpResult = new HttpResult<>();
                    // The raw result is copied into a result typed for the caller's list callback.
                    // No list is parsed here.
                    httpResult.copy(objectHttpResult);
                    callback.onSuccess(httpResult);
                }
            }

            @Override
            public void onFail(HttpResult<Object> objectHttpResult) {
                if (callback != null) {
                    HttpResult<List<StoreQualifyInfoNet>> httpResult = new HttpResult<>();
                    httpResult.copy(objectHttpResult);
                    callback.onFail(httpResult);
                }
            }
        });
    }

    /**
     * Unlike uploadFiles, this sends fileType as given, without toServerFileType, along with a
     * businessId and a caller-chosen progress text.
     */
    public void uploadBusinessFiles(int fileType, String businessId, final ArrayList<String> filePaths, String
            progressTips, final HttpTaskCallBack callback) {
        ServerRequest request = new ServerRequest(context);
        request.setParam("fileType", fileType);
        request.setParam("businessId", businessId);
        request.setParam("token", com.melsatra.finance.common.manager.SessionState.getInstance().getToken());
        request.setParam("userId", com.melsatra.finance.common.manager.SessionState.getInstance().getUserId());
        request.uploadPhotos("uploadFile", progressTips, filePaths, new HttpTaskCallBack<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> objectHttpResult) {
                if (callback != null) {
                    callback.onSuccess(objectHttpResult);
                }
                // The local files are deleted only after a successful upload, and after the
                // callback has run. On failure they are kept on disk.
                FileUtils.deleteFiles(filePaths);
            }

            @Override
            public void onFail(HttpResult<Object> objectHttpResult) {
                if (callback != null) {
                    callback.onFail(objectHttpResult);
                }
            }
        });
    }

    /**
     * Uploads the given paths under the mapped server type, always with requestType 1 and a fixed
     * progress text.
     */
    public void uploadFiles(int type, final ArrayList<String> filePaths, final HttpTaskCallBack callback) {
        ServerRequest request = new ServerRequest(context);
        request.setParam("fileType", toServerFileType(type));
        request.setParam("requestType", 1);
        request.setParam("token", com.melsatra.finance.common.manager.SessionState.getInstance().getToken());
        request.setParam("userId", com.melsatra.finance.common.manager.SessionState.getInstance().getUserId());
        request.uploadPhotos("uploadFile", "图片上传中,请稍后...", filePaths, new HttpTaskCallBack<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> objectHttpResult) {
                if (callback != null) {
                    callback.onSuccess(objectHttpResult);
                }
                // On success every path in the list is deleted. After compressAndUpload, that
                // includes original files that were under the size limit and were never copied.
                FileUtils.deleteFiles(filePaths);
            }

            @Override
            public void onFail(HttpResult<Object> objectHttpResult) {
                if (callback != null) {
                    callback.onFail(objectHttpResult);
                }
            }
        });
    }

    /**
     * Shows a loading dialog, compresses the local paths from the list on an IO thread, then
     * uploads them on the main thread.
     */
    public void compressAndUpload(final int type, List<StoreQualifyInfoNet> list, final HttpTaskCallBack callback) {
        final LoadingDialog loadingDialog = new LoadingDialog(context);
        Observable.just(list).map(new Func1<List<StoreQualifyInfoNet>, ArrayList<String>>() {
            @Override
            public ArrayList<String> call(List<StoreQualifyInfoNet> files) {
                ArrayList<String> arrayList = new ArrayList<>();
                ArrayList<String> paths = filterLocalPaths(files);
                for (String path : paths) {
                    // A new cache file is created for every path, even one whose image turns out
                    // small enough to pass through unchanged.
                    String outputPath = FileUtils.createCacheFile("compress").getPath();
                    arrayList.add(compressIfLarge(path, outputPath));
                }
                return arrayList;
            }
        }).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                loadingDialog.setMessage("正在压缩图片，请稍后...");
                loadingDialog.show();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ArrayList<String>>() {
            @Override
            public void onCompleted() {
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                // Any exception thrown in the mapping step ends here, and the caller gets a
                // failure with a fixed compression error message.
                loadingDialog.dismiss();
                if (callback != null) {
                    HttpResult<Object> result = new HttpResult<>();
                    result.setMsg("图片压缩失败");
                    callback.onFail(result);
                }
            }

            @Override
            public void onNext(ArrayList<String> arrayList) {
                // When no entry was local, nothing is uploaded and the callback is never called.
                // onCompleted still dismisses the dialog.
                if (arrayList.size() > 0) {
                    uploadFiles(type, arrayList, callback);
                }
            }
        });
    }

    /**
     * 将资料类型转换为服务端的文件类型
     */
    public int toServerFileType(int qualifyFileType) {
        // 17 is the fallback returned for the cases that break out of the switch instead of
        // returning.
        int type = 17;
        switch (qualifyFileType) {
            case 0: //借款人身份证照
                // Category 0 breaks rather than returns, and still yields 3.
                type = 3;
                break;
            case 1: //婚姻证明
                return 6;
            case 2: //户口本
                return 5;
            case 4: //财力证明
                return 16;
            case 5: //借款人其他资质
            case 17: //药店其它资质
                // Borrower and pharmacy "other qualification" categories share server type 17.
                break;
            case 6: //营业执照
                return 18;
            case 8: //委托书
                return 20;
            case 9: //经营许可证
                return 21;
            case 10: //GSP证书
                return 22;
            case 11: //保健食品销售许可证
                return 23;
            case 12: //医疗器械许可证
                return 24;
            case 13: //验资报告
                return 25;
            case 14: //法定代表人或实际控制人身份证照
                return 26;
            case 15: //公司章程
                return 27;
            case 16: //公司结构
                return 28;
            case 18: //经营房产证明或租赁合同
                return 29;
            case 20: //社保卡
                return 58;
            case 21: //工作证或工牌
                return 59;
            case 22: //住址证明
                return 14;
            default:
                // Categories 3, 7 and 19, and any number outside 0 to 22, map to 0.
                return 0;
        }
        return type;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getNotice() {
        return notice;
    }
}
