/*
 * Backs a three-level province, city and school picker. loadProvinces takes the address tree from
 * memory, or from a file cache refreshed by a verify request. loadCities picks the chosen
 * province's children from that tree and records the province. loadSchools uses that province with
 * the chosen city to fetch schools, caching the result per city. The calls must run in that order,
 * and every outcome, errors included, goes to the callback's onSuccess, with null meaning there is
 * nothing to show.
 */
package com.velrania.teacher.login.presenter;

import android.app.Activity;

import com.dorvabex.utils.FileUtils;
import com.velrania.teacher.base.BasePresenter;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.config.CacheKeys;
import com.velrania.teacher.common.api.SchoolListApi;
import com.velrania.teacher.login.api.AddressVerifyApi;
import com.velrania.teacher.login.view.AddressPickerSource;
import com.velrania.teacher.login.view.SchoolSelectView;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.common.entity.SchoolInfoVO;
import com.velrania.teacher.module.common.entity.SchoolListVO;
import com.velrania.teacher.module.login.entity.SystemAddressListBean;
import com.velrania.teacher.module.login.linkage_data_selecte.LinkageDataLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AddressPickerPresenter extends BasePresenter<SchoolSelectView> implements AddressPickerSource {

    public AddressPickerPresenter(Activity activity, SchoolSelectView model) {
        super(activity, model);
    }
    /**
     * Set only by emitProvinces; while it is null, loadProvinces goes to the file and server, and
     * loadCities returns null.
     */
    private List<Id8NameVO> provinceList;
    private SystemAddressListBean addressData;
    private List<Id8NameVO> cityList;
    /**
     * A single shared instance, refilled on each network load and handed to the callback, so a
     * later load changes a list the caller already holds.
     */
    private List<Id8NameVO> schoolList = new ArrayList<>();
    private Id8NameVO selectedCity;
    /**
     * Written by loadCities and read by loadSchools for its request; it stays null until cities
     * are requested with a non-null province while provinces are loaded.
     */
    private Id8NameVO selectedProvince;
    /**
     * Maps a city id to its schools. Entries are added only after a 200 reply that has a list, so
     * failures retry on the next selection, while an empty list is cached like any other.
     */
    private Map<String, List<Id8NameVO>> schoolCache = new HashMap<>();

    @Override
    public void loadProvinces(LinkageDataLoader.ResultCallback<Id8NameVO> resultCallback) {
        if (provinceList != null) {
            resultCallback.onSuccess(provinceList);
        } else {
            fetchAddressData(resultCallback);
        }
    }

    @Override
    public void loadCities(Id8NameVO objBySelect, LinkageDataLoader.ResultCallback<Id8NameVO> resultCallback) {
        if (objBySelect == null || provinceList == null) {
            resultCallback.onSuccess(null);
            return;
        }
        this.selectedProvince = objBySelect;
        for (Id8NameVO item : provinceList) {
            // Matches by id rather than by identity, and the first equal id wins; the selected
            // item's id must be non-null because equals is called on it.
            if (objBySelect.getId().equals(item.getId())) {
                cityList = item.getList();
                resultCallback.onSuccess(cityList);
                return;
            }
        }
        resultCallback.onSuccess(null);
    }

    @Override
    public void loadSchools(Id8NameVO objBySelect, final LinkageDataLoader.ResultCallback<Id8NameVO> resultCallback) {
        this.selectedCity = objBySelect;
        if (schoolCache.containsKey(this.selectedCity.getId())) {
            resultCallback.onSuccess(schoolCache.get(this.selectedCity.getId()));
            return;
        }
        // The id is captured now so the reply is cached under the requested city, even if another
        // city is selected before the reply arrives.
        final String requestCityId = this.selectedCity.getId();
        // selectedProvince must already have been set by loadCities, because its id is read here;
        // false is the dialog flag.
        SchoolListApi.fetchSchoolList(activity, selectedProvince.getId(), selectedCity.getId(),
                "", "", "", "",
                model, false, new ResultCallback<XybJavaResponseBean<SchoolListVO>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<SchoolListVO> resultBean) {
                        if (resultBean.getCode() != 200) {
                            resultCallback.onSuccess(null);
                        } else {
                            SchoolListVO dataPcc = resultBean.getData();
                            if (dataPcc != null
                                    && dataPcc.getList() != null) {
                                ArrayList<SchoolInfoVO> list = dataPcc.getList();
                                List<Id8NameVO> cache = new ArrayList<Id8NameVO>();
                                for (SchoolInfoVO item: list) {
                                    Id8NameVO obj = new Id8NameVO();
                                    obj.setId(item.getSchoolId());
                                    obj.setName(item.getSchoolName());
                                    obj.setIsPartner(item.getIsPartner());
                                    cache.add(obj);
                                }
                                schoolCache.put(requestCityId, cache);
                                schoolList.clear();
                                schoolList.addAll(cache);
                                resultCallback.onSuccess(schoolList);
                            } else {
                                resultCallback.onSuccess(null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        // A failure is reported like an empty result and nothing is cached, so
                        // selecting the same city again retries the request.
                        resultCallback.onSuccess(null);
                    }
                });
    }

    private void fetchAddressData(final LinkageDataLoader.ResultCallback<Id8NameVO> resultCallback) {
        //先读取本地缓存，请求时带上缓存的校验值
        addressData = (SystemAddressListBean) FileUtils.readObject(
                new File(FileUtils.getCacheDir(activity), CacheKeys.ADDRESS_LIST_FILE));
        String verify = "";
        if (addressData != null) {
            verify = addressData.getVerify();
        }
        AddressVerifyApi.verifyAddress(activity, model, false, verify, new ResultCallback<XybJavaResponseBean<SystemAddressListBean>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<SystemAddressListBean> resultBean) {
                // A non-200 code leaves the picker working from the last saved tree, if one
                // exists.
                if (resultBean.getCode() != 200 ) {
                    if (addressData != null) {
                        emitProvinces(resultCallback);
                    } else {
                        resultCallback.onSuccess(null);
                    }
                } else if (resultBean.getData() == null
                        || resultBean.getData().getList() == null
                        || resultBean.getData().getList().size() <= 0) {
                    // A 200 reply with no list keeps the cached tree as the current one and emits
                    // it when a cached copy exists.
                    if (addressData != null) {
                        emitProvinces(resultCallback);
                    }
                } else {
                    // A non-empty list replaces the tree in memory and on disk, so the next verify
                    // value sent comes from this reply.
                    addressData = resultBean.getData();
                    FileUtils.writeObject(addressData, new File(FileUtils.getCacheDir(activity), CacheKeys.ADDRESS_LIST_FILE));
                    emitProvinces(resultCallback);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                // Network failures fall back the same way as error codes: the cached tree if there
                // is one, otherwise null.
                if (addressData != null) {
                    emitProvinces(resultCallback);
                } else {
                    resultCallback.onSuccess(null);
                }
            }
        });
    }

    /**
     * Publishes the tree's top-level list as provinceList, which makes later loadProvinces calls
     * skip the fetch; with no tree it reports null.
     */
    private void emitProvinces(LinkageDataLoader.ResultCallback<Id8NameVO> resultCallback) {
        if (addressData != null) {
            provinceList = addressData.getList();
            resultCallback.onSuccess(provinceList);
        } else {
            resultCallback.onSuccess(null);
        }
    }
}
