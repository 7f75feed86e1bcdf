/*
 * Loads everything the home screen shows on a background thread, then binds it to the fragment's
 * views on the UI thread. Each data set (ads, navigation icons, destinations, team-ups, their
 * destination names, questions and their destination names) is read from a JSON cache in
 * ConfigPreferences when present, or else fetched through ApiService and written to that cache.
 * Results go straight into fields of the owning HomeFragment, which onPostExecute then reads to
 * build adapters and load images. Most failed fetches return null early, leaving later fields
 * unset, and onPostExecute still runs.
 */
package com.ralnodex.lanneto.teamup;

import android.os.AsyncTask;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import com.google.gson.Gson;
import com.lanneto.http.rq.Ad;
import com.lanneto.http.rq.AppIconSetting;
import com.lanneto.http.rq.Ask;
import com.lanneto.http.rq.Destination;
import com.lanneto.http.rq.TeamUp;
import com.ralnodex.lanneto.adapter.DestinationAdapter;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.ConfigPreferences;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;

import java.util.List;

class HomeDataLoader extends AsyncTask<Void, Void, List<Ad>> {
    /**
     * Owning fragment; doInBackground writes every loaded list and ad URL into its fields and
     * onPostExecute reads them back on the UI thread.
     */
    final HomeFragment fragment;
    private Gson gson;



    HomeDataLoader(HomeFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    protected void onPreExecute() {
        // Gson is created here on the UI thread before doInBackground starts, so every cache read
        // and write below can use it.
        gson = new Gson();
        // 请求前先加载loading
        if (fragment.pageState == 0) {
            fragment.loadingDialog = LoadingDialogUtils.showLoadingDialog(fragment.getActivity());
            // Raising pageState from 0 means only a run that starts at 0 shows the loading dialog;
            // later runs load without one.
            fragment.pageState++;
        }
    }

    /**
     * Works through the data sets in a fixed order, since each destination-name step needs the
     * team-up or question list loaded just before it. Each step treats a null preference string as
     * a cache miss, fetches, and stores the JSON; a present string is decoded and used as is, with
     * no expiry check in this method.
     */
    @Override
    protected List<Ad> doInBackground(Void... params) {
        // 创建网络请求接口对象
        ApiService apiService = new ApiService();
        String locationAdDatas = ConfigPreferences.getString(fragment.getActivity(), "mAdDatasJson");
        if (locationAdDatas == null) {
            // 没有缓存时请求广告位数据并缓存
            fragment.adList = apiService.listAds(fragment.getActivity());
            // A failed ad request returns null before the lists below are cleared, so they keep
            // their contents from any earlier run and nothing is cached.
            if (fragment.adList == null) {
                return null;
            } else {
                String json = gson.toJson(fragment.adList);
                ConfigPreferences.putString(fragment.getActivity(), "mAdDatasJson", json);
            }
        } else {
            // Decoding goes through the AdListToken type because Gson given only List would
            // produce maps rather than Ad objects; the same holds for each token class below.
            List<Ad> ad = gson.fromJson(locationAdDatas,
                    new AdListToken(this).getType());
            fragment.adList = ad;
        }
        // removeAll with the list itself empties it; clearing first keeps a repeated run from
        // appending duplicates, and it also resets recommendImages and bitmapUrls before the later
        // steps refill them.
        fragment.bannerUrls.removeAll(fragment.bannerUrls);
        fragment.adUrls.removeAll(fragment.adUrls);
        fragment.hotUrls.removeAll(fragment.hotUrls);
        fragment.teamUpUrls.removeAll(fragment.teamUpUrls);
        fragment.recommendTitles.removeAll(fragment.recommendTitles);
        fragment.bannerLinks.removeAll(fragment.bannerLinks);
        fragment.iconUrls.removeAll(fragment.iconUrls);
        fragment.recommendImages.removeAll(fragment.recommendImages);
        fragment.bitmapUrls.removeAll(fragment.bitmapUrls);

        // Routes each ad by its exact position name. The two carousel positions append to parallel
        // lists, so bannerUrls index i pairs with bannerLinks index i and adUrls with iconUrls;
        // each fixed slot overwrites one textN pair, so a later ad with the same name wins; names
        // matching no branch are skipped.
        for (int i = 0; i < fragment.adList.size(); i++) {

            String str = fragment.adList.get(i).getAdPosiName();

            if ("安卓_手机_首页_首页_1屏#轮播广告位1_750x438".equals(str)) {
                fragment.bannerUrls.add(fragment.adList.get(i)
                        .getPosPicUrl());
                fragment.bannerLinks.add(fragment.adList.get(i).getPosUrl());

            } else if ("安卓_手机_首页_首页_1屏#轮播广告位2_750x198".equals(str)) {
                fragment.adUrls.add(fragment.adList.get(i)
                        .getPosPicUrl());
                fragment.iconUrls.add(fragment.adList.get(i).getPosUrl());

            } else if ("安卓_手机_首页_热门精选_1屏#广告位2_726x356".equals(str)) {

                fragment.text1 = fragment.adList.get(i).getPosPicUrl();
                fragment.text2 = fragment.adList.get(i).getPosUrl();
            } else if ("安卓_手机_首页_热门精选_1屏#广告位3_358x284".equals(str)) {
                fragment.text3 = fragment.adList.get(i).getPosPicUrl();
                fragment.text4 = fragment.adList.get(i).getPosUrl();
            } else if ("安卓_手机_首页_热门精选_1屏#广告位4_358x284".equals(str)) {
                fragment.text5 = fragment.adList.get(i).getPosPicUrl();
                fragment.text6 = fragment.adList.get(i).getPosUrl();
            } else if ("安卓_手机_首页_热门精选_1屏#广告位5_726x356".equals(str)) {
                fragment.text7 = fragment.adList.get(i).getPosPicUrl();
                fragment.text8 = fragment.adList.get(i).getPosUrl();
            } else if ("安卓_手机_首页_热门精选_1屏#广告位6_726x196".equals(str)) {
                fragment.text9 = fragment.adList.get(i).getPosPicUrl();
                fragment.text10 = fragment.adList.get(i).getPosUrl();
            } else if ("安卓_手机_首页_热门精选_1屏#广告位7_726x356".equals(str)) {
                // This slot stores the picture in text12 and the link in text11, the reverse of
                // the neighbouring pairs; onPostExecute loads text12 as the image.
                fragment.text12 = fragment.adList.get(i).getPosPicUrl();
                fragment.text11 = fragment.adList.get(i).getPosUrl();
            } else if ("安卓_手机_首页_热门精选_1屏#广告位8_726x196".equals(str)) {
                fragment.text13 = fragment.adList.get(i).getPosPicUrl();
                fragment.text14 = fragment.adList.get(i).getPosUrl();
            } else if ("安卓_手机_首页_精彩有约_1屏#广告位_726x168".equals(str)) {
                // Only picture URLs are kept for this position; its links are not recorded.
                fragment.teamUpUrls.add(fragment.adList.get(i)
                        .getPosPicUrl());
            } else if ("安卓_手机_首页_游记达人_1屏#广告位2_726x356".equals(str)) {
                fragment.text15 = fragment.adList.get(i).getPosPicUrl();
                fragment.text16 = fragment.adList.get(i).getPosUrl();
            } else if ("安卓_手机_首页_游记达人_1屏#广告位3_726x356".equals(str)) {
                fragment.text17 = fragment.adList.get(i).getPosPicUrl();
                fragment.text18 = fragment.adList.get(i).getPosUrl();
            } else if ("安卓_手机_首页_游记达人_1屏#广告位5_726x356".equals(str)) {
                fragment.text19 = fragment.adList.get(i).getPosPicUrl();
                fragment.text20 = fragment.adList.get(i).getPosUrl();
            } else if ("安卓_手机_首页_游记达人_1屏#广告位4_726x356".equals(str)) {
                fragment.text21 = fragment.adList.get(i).getPosPicUrl();
                fragment.text22 = fragment.adList.get(i).getPosUrl();
            } else if ("安卓_手机_首页_游记达人_1屏#广告位6_726x196".equals(str)) {
                fragment.text23 = fragment.adList.get(i).getPosPicUrl();
                fragment.text24 = fragment.adList.get(i).getPosUrl();
            }
        }
        // 读取缓存的导航图标数据
        String locationIcon = ConfigPreferences.getString(fragment.getActivity(), "mIndexNavButtonsJson");
        if (locationIcon == null) {
            // 请求首页导航图标并缓存
            fragment.appIconsResponse = apiService.getAppIcons(fragment.getActivity());

            // A missing icon response or settings object ends the load early, with nothing cached.
            if (fragment.appIconsResponse == null || fragment.appIconsResponse.getAppIconSettings() == null) {
                return null;
            }
            // Only the index nav buttons are cached, so on a cache hit this method leaves
            // appIconsResponse unset and fills only appIcons.
            fragment.appIcons = fragment.appIconsResponse.getAppIconSettings().getIndexNavButtons();
            String json = gson.toJson(fragment.appIcons);
            ConfigPreferences.putString(fragment.getActivity(), "mIndexNavButtonsJson", json);

        } else {
            List<AppIconSetting> appIconSettings = gson.fromJson(locationIcon,
                    new AppIconSettingListToken(this).getType());
            fragment.appIcons = appIconSettings;
        }

        String dest = ConfigPreferences.getString(fragment.getActivity(), "destSearchDatasJson");
        if (dest == null) {
            // 搜索目的地并缓存
            fragment.destinations = apiService.searchDestinations(fragment.getActivity(), null, null, "1", "40");
            // Unlike the other requests, a null destination result does not stop the load: nothing
            // is cached, destinations stays null, and the next run requests it again.
            if (fragment.destinations != null) {
                String json = gson.toJson(fragment.destinations);
                ConfigPreferences.putString(fragment.getActivity(), "destSearchDatasJson", json);
            }

        } else {
            List<Destination> destinations = gson.fromJson(dest,
                    new DestinationListToken(this).getType());
            fragment.destinations = destinations;
            Log.d("ShouYeFragment", "destSearchDatasdestSearchDatas====" + fragment.destinations);
        }

        String teamUp = ConfigPreferences.getString(fragment.getActivity(), "shouYeTeamUpsListJson");
        if (teamUp == null) {
            // 根据查询条件获取结伴列表
            fragment.teamUpList = apiService.listTeamUps(fragment.getActivity(), null, null, null, "1", "3", "id/desc", null);
            // Without team-ups the name lookups below cannot run, so a failed request ends the
            // load here.
            if (fragment.teamUpList == null) {
                return null;
            }
            String json = gson.toJson(fragment.teamUpList);
            ConfigPreferences.putString(fragment.getActivity(), "shouYeTeamUpsListJson", json);
        } else {
            List<TeamUp> teamUpList = gson.fromJson(teamUp,
                    new TeamUpListToken2(this).getType());
            fragment.teamUpList = teamUpList;
        }

        String destination = ConfigPreferences.getString(fragment.getActivity(), "shouYeDestinationJson");
        if (destination == null) {
            // Makes one request per team-up and appends the first returned destination's name, so
            // recommendImages index i names the destination of teamUpList index i, which
            // TeamUpAdapter6 reads per row. The int id becomes a string by concatenation with an
            // empty string.
            for (int i = 0; i < fragment.teamUpList.size(); i++) {

                int destinationId = fragment.teamUpList.get(i)
                        .getDestinationID();
                // 根据查询条件获取目的地列表

                List<Destination> ds = apiService.listDestinationsById(fragment.getActivity(), "" + destinationId);

                if (ds == null) {
                    return null;
                }
                String url = ds.get(0).getDestinationName();
                fragment.recommendImages.add(url);
            }
            // The cache is written once every lookup has succeeded, so a null lookup midway
            // stores nothing under this key.
            String json = gson.toJson(fragment.recommendImages);
            ConfigPreferences.putString(fragment.getActivity(), "shouYeDestinationJson", json);

        } else {
            List<String> destinations = gson.fromJson(destination,
                    new DestinationNamesToken(this).getType());
            // The cached names are appended to recommendImages, which was emptied above, so it
            // holds only this cache's entries.
            fragment.recommendImages.addAll(destinations);
        }

        String ask = ConfigPreferences.getString(fragment.getActivity(), "shouYeAskListJson");
        if (ask == null) {
            // 根据查询条件获取问答列表
            fragment.askList = apiService.listAsksFiltered(fragment.getActivity(),
                    "Pic/desc", "1", "0", null, null,
                    "3");
            // A failed question request ends the load before the name lookups that iterate over
            // askList.
            if (fragment.askList == null) {
                return null;
            }
            String json = gson.toJson(fragment.askList);
            ConfigPreferences.putString(fragment.getActivity(), "shouYeAskListJson", json);
        } else {
            List<Ask> askList = gson.fromJson(ask,
                    new AskListToken(this).getType());
            fragment.askList = askList;
        }

        String wdDestination = ConfigPreferences.getString(fragment.getActivity(), "ShouYeWDDestinationJson");
        if (wdDestination == null) {
            // Same per-item lookup as for team-ups: bitmapUrls index i holds the destination name
            // for askList index i, and the JSON is written only after every lookup returns a list.
            for (int i = 0; i < fragment.askList.size(); i++) {

                int destinationId = fragment.askList.get(i)
                        .getDestinationID();
                // 根据查询条件获取目的地列表

                List<Destination> ds = apiService.listDestinationsById(fragment.getActivity(), "" + destinationId);

                if (ds == null) {
                    return null;
                }
                String url = ds.get(0).getDestinationName();
                fragment.bitmapUrls.add(url);
            }
            String json = gson.toJson(fragment.bitmapUrls);
            ConfigPreferences.putString(fragment.getActivity(), "ShouYeWDDestinationJson", json);
        } else {
            List<String> destinationsnames = gson.fromJson(wdDestination,
                    new WdDestinationNamesToken(this).getType());
            fragment.bitmapUrls.addAll(destinationsnames);
        }

        // The ad list is the only value handed back; onPostExecute also runs when a step above
        // returned null and binds whatever fields were filled by then.
        return fragment.adList;
    }

    /**
     * Runs on the UI thread after doInBackground, so the fragment fields written there are
     * visible; it dismisses the dialog, then builds the banner, icon grid, destination strip, ad
     * slot images, team-up list and question list in that order.
     */
    @Override
    protected void onPostExecute(List<Ad> result) {
        // The null check covers runs where no dialog was ever created.
        if (fragment.loadingDialog != null) {
            fragment.loadingDialog.dismiss();
        }

        fragment.refreshBanner();
        fragment.teamUpLoader = new AppIconAdapter(fragment);
        fragment.appIconGrid.setAdapter(fragment.teamUpLoader);
        fragment.refreshAds();
        fragment.startScrolling();
        // The destination strip scrolls sideways and is fed by the adapter package's
        // DestinationAdapter with the destinations list, which is null when the search request
        // failed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragment.getActivity());    //创建布局管理
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);      //设置为横向布局
        fragment.destinationRecycler.setLayoutManager(linearLayoutManager);
        fragment.dataManager = new DestinationAdapter(fragment.getActivity(), fragment.destinations);
        fragment.destinationRecycler.setAdapter(fragment.dataManager);
        fragment.bindClickListeners();
        // 热门精选广告位
        fragment.imageLoader.displayImage(fragment.text1, fragment.categoryIcon1, fragment.imageOptions);
        fragment.imageLoader.displayImage(fragment.text3,
                fragment.categoryIcon2, fragment.imageOptions);
        fragment.imageLoader.displayImage(fragment.text5,
                fragment.categoryIcon3, fragment.imageOptions);
        fragment.imageLoader.displayImage(fragment.text7,
                fragment.categoryIcon4, fragment.imageOptions);
        fragment.imageLoader.displayImage(fragment.text9,
                fragment.categoryIcon5, fragment.imageOptions);
        fragment.imageLoader.displayImage(fragment.text12,
                fragment.categoryIcon6, fragment.imageOptions);
        fragment.imageLoader.displayImage(fragment.text13,
                fragment.categoryIcon7, fragment.imageOptions);
        // 设置最新结伴的适配器对象
        fragment.teamUpAdapter = new TeamUpAdapter6(fragment);


        // The team-up adapter reads teamUpList and recommendImages from the fragment each time a
        // row is drawn.
        fragment.recommendList.setAdapter(fragment.teamUpAdapter);

        // 游记达人广告位
        fragment.imageLoader.displayImage(fragment.text15,
                fragment.shortcutIcon1, fragment.imageOptions);
        fragment.imageLoader.displayImage(fragment.text17,
                fragment.shortcutIcon2, fragment.imageOptions);
        fragment.imageLoader.displayImage(fragment.text19,
                fragment.shortcutIcon3, fragment.imageOptions);
        fragment.imageLoader.displayImage(fragment.text21,
                fragment.shortcutIcon4, fragment.imageOptions);
        fragment.imageLoader.displayImage(fragment.text23,
                fragment.shortcutIcon5, fragment.imageOptions);

        // The question list adapter is built last, after askList and bitmapUrls are set.
        fragment.listView.setAdapter(new AskListAdapter(fragment));

        super.onPostExecute(result);

    }
}
