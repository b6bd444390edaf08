package com.zensalio.api.request;

import com.android.common.util.DeviceIdProvider;
import com.rx.transformer.ApiTransformers;
import com.zensalio.api.ZensalioService;
import com.zensalio.api.model.BaseModel;
import com.zensalio.api.model.DrugDetailModel;
import com.zensalio.api.model.DrugModel;
import com.zensalio.api.model.UserModel;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;
import rx.functions.Func1;

/**
 * Requests that several screens make in the same form.
 */
public final class Observables {

    private Observables() {
    }

    /**
     * The drug with this pmpid, delivered on the main thread. A reply without a drug emits nothing.
     */
    public static Observable<DrugModel> drugbean(String pmpid) {
        return ZensalioService.INSTANCE.getDrugDataApi().drugbean(pmpid, DeviceIdProvider.getVersion())
                .filter(new Func1<DrugDetailModel, Boolean>() {
                    @Override
                    public Boolean call(DrugDetailModel detailModel) {
                        return detailModel != null && detailModel.nodes != null && detailModel.nodes.size() > 0;
                    }
                })
                .map(new Func1<DrugDetailModel, DrugModel>() {
                    @Override
                    public DrugModel call(DrugDetailModel detailModel) {
                        return detailModel.nodes.get(0).node;
                    }
                })
                .compose(ApiTransformers.<DrugModel>applySchedulers());
    }

    /**
     * Uploads file as the user's avatar; the reply, on the main thread, holds the changed user.
     */
    public static Observable<UserModel> uploadfile(String uid, String username, File file) {
        return ZensalioService.INSTANCE.getZensalioApi()
                .uploadfile(filePart(file), textPart(uid), textPart(username))
                .compose(ApiTransformers.<UserModel>applySchedulers());
    }

    /**
     * Uploads file as the background of the user's circle page. The caller picks the threads.
     */
    public static Observable<BaseModel> uploadbabackground(String uid, String token, String username, File file) {
        return ZensalioService.INSTANCE.getZensalioApi()
                .uploadbackground(filePart(file), textPart(uid), textPart(token), textPart(username));
    }

    private static MultipartBody.Part filePart(File file) {
        return MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
    }

    private static RequestBody textPart(String text) {
        return RequestBody.create(null, text == null ? "" : text);
    }
}
