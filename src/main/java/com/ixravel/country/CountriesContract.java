/*
 * Model-view-presenter contract for country selection: the dialog implements View and the
 * presenter implements Presenter. proceedRestart is how the presenter ends the dialog flow once
 * the application change finishes.
 */
package com.ixravel.country;

import com.bumptech.glide.request.RequestOptions;

import ui.BaseView;
import ui.MvpView;

public interface CountriesContract {

    interface View extends MvpView<CountriesContract.Presenter> {

        void proceedRestart();

        void setPresenter(CountriesContract.Presenter presenter);

        void preloadImage(String imageUrl, RequestOptions requestOptions);
    }

    interface Presenter extends BaseView {

        boolean isCacheExpired(SupportedCountry country);

        void setOldCountry(SupportedCountry country);

        void getApplication();

        void start();

    }
}
