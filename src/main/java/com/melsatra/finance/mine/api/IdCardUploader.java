/*
 * Validates the ID-card photo paths a user picked, then uploads them under a business number
 * through the qualification-material manager. checkIdCardPhotos must return true first, because it
 * fills the two image lists that uploadIdCard later reads. The front and back paths go into one
 * list and the handheld path into the other. The uploads are chained: the handheld list is sent
 * only after the first upload succeeds, and either failure ends the chain at the caller's
 * callback. queryInfo is a separate pass-through to the bank-info manager.
 */
package com.melsatra.finance.mine.api;

import android.content.Context;

import com.melsatra.commonlib.base.BaseModel;
import com.melsatra.commonlib.util.BundleUtil;
import com.melsatra.commonlib.util.ToastUtils;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.finance.homepage.loan.BankInfoManager;
import com.melsatra.finance.homepage.loan.QualifyMaterialManager;

import java.util.ArrayList;

public class IdCardUploader extends BaseModel {
	private QualifyMaterialManager imageUploader;
	private BankInfoManager helper;

	/**
	 * Holds the front path, then the back path, in that order; each successful checkIdCardPhotos
	 * rebuilds it.
	 */
	private ArrayList<String> idCardImages;
	/**
	 * Holds the single handheld photo path.
	 */
	private ArrayList<String> handheldImages;


	/**
	 * 构造器
	 *
	 * @param context 上下文句柄
	 */
	public IdCardUploader(Context context) {
		super(context);
		imageUploader = new QualifyMaterialManager(context);
		helper = new BankInfoManager(context);
	}

	/**
	 * 文本提示
	 *
	 * @param content 显示内容
	 */
	private void showToast(String content) {
		ToastUtils.getInstance().showCustom(content);
	}

	/**
	 * 提交身份证信息
	 *
	 * @param bizNo 单据号
	 */
	public void uploadIdCard(final String bizNo, final HttpTaskCallBack callBack) {
		// The front and back list goes first, under type code 3. The second upload starts only
		// from its onSuccess, so a failed first upload never sends the handheld photo.
		imageUploader.uploadBusinessFiles(3, bizNo, idCardImages, "\u8eab\u4efd\u8bc1\u4e0a\u4f20\u4e2d,\u8bf7\u7a0d\u540e...",
				new HttpTaskCallBack() {
					@Override
					public void onSuccess(HttpResult result) {
						// Type code 47 carries the handheld list. The caller's onSuccess fires
						// only after both uploads have succeeded.
						imageUploader.uploadBusinessFiles(47, bizNo, handheldImages, "\u624b\u6301\u8eab\u4efd\u8bc1\u4e0a\u4f20\u4e2d,\u8bf7\u7a0d\u540e...",
								new HttpTaskCallBack() {
									@Override
									public void onFail(HttpResult result) {
										if (callBack != null) {
											callBack.onFail(result);
										}
									}

									@Override
									public void onSuccess(HttpResult result) {
										if (callBack != null) {
											callBack.onSuccess(result);
										}
									}
								});
					}

					@Override
					public void onFail(HttpResult result) {
						if (callBack != null) {
							callBack.onFail(result);
						}
					}
				});
	}

	/**
	 * 检查身份证信息
	 *
	 * @param isUpdateIdCardFace 为 true 时提示上传身份证正面照
	 * @param isUpdateIdCardBack 为 true 时提示上传身份证反面照
	 * @param isUpdateIdCardHand 为 true 时提示上传手持身份证照
	 * @param idCards            身份证图片地址
	 * @param handIdCard         手持身份证图片地址
	 * @return true 信息正确 false 信息错误
	 */
	public boolean checkIdCardPhotos(boolean isUpdateIdCardFace, boolean isUpdateIdCardBack, boolean isUpdateIdCardHand,
	                                 String[] idCards, String handIdCard) {
		String msg = null;

		// Checks run in the order front, back, handheld, so only the first problem found is
		// toasted. A true flag forces its prompt even when a path is present. Example:
		// isUpdateIdCardBack true with both paths filled gives the back-photo prompt and returns
		// false.
		if (isUpdateIdCardFace
				|| BundleUtil.isEmpty(idCards)
				|| BundleUtil.isEmpty(idCards[0])) {
			msg = "\u8bf7\u4e0a\u4f20\u672c\u4eba\u8eab\u4efd\u8bc1\u6b63\u9762\u7167";
		} else if (isUpdateIdCardBack
				|| BundleUtil.isEmpty(idCards)
				|| BundleUtil.isEmpty(idCards[1])) {
			msg = "\u8bf7\u4e0a\u4f20\u672c\u4eba\u8eab\u4efd\u8bc1\u53cd\u9762\u7167";
		} else if (isUpdateIdCardHand
				|| BundleUtil.isEmpty(handIdCard)) {
			msg = "\u8bf7\u4e0a\u4f20\u672c\u4eba\u624b\u6301\u8eab\u4efd\u8bc1\u7167";
		}
		if (msg != null) {
			showToast(msg);
			return false;
		}

		// A list is reused and cleared when BundleUtil reports it non-empty, and created
		// otherwise. Repeated checks therefore replace the paths rather than append, and after a
		// pass each list holds only the new paths.
		if (BundleUtil.isEmpty(idCardImages)) {
			idCardImages = new ArrayList<>();
		} else {
			idCardImages.clear();
		}

		if (BundleUtil.isEmpty(handheldImages)) {
			handheldImages = new ArrayList<>();
		} else {
			handheldImages.clear();
		}

		idCardImages.add(idCards[0]);
		idCardImages.add(idCards[1]);
		handheldImages.add(handIdCard);

		return true;
	}

	public void queryInfo(String memberNo, final HttpTaskCallBack<String> callBack) {
		// Forwards the unbindBankAfter result unchanged to the caller and skips a null callback.
		helper.unbindBankAfter(memberNo, new HttpTaskCallBack<String>() {
			@Override
			public void onFail(HttpResult<String> result) {
				if (callBack != null) {
					callBack.onFail(result);
				}
			}

			@Override
			public void onSuccess(HttpResult<String> result) {
				if (callBack != null) {
					callBack.onSuccess(result);
				}
			}
		});
	}
}
