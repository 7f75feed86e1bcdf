/*
 * Supplies the scenery details pager with its three fixed pages: details, pictures and comments.
 * Each fragment is built with a Bundle that carries the scenery id under "mSceneryId". The details
 * and picture pages also receive the scenery name and the destination's English name. The picture
 * page additionally gets the photo count.
 */
package com.ralnodex.lanneto.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralnodex.lanneto.teamup.PackSceneryCommentFragment;
import com.ralnodex.lanneto.teamup.PackSceneryDetailsFragment;
import com.ralnodex.lanneto.teamup.SceneryPictureFragment;

class SceneryPagerAdapter extends FragmentPagerAdapter {

    final PackTravelsSceneryDetailsActivity activity;

    public SceneryPagerAdapter(final PackTravelsSceneryDetailsActivity activity, final FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        // No page titles are supplied; the tab labels are separate views.
        return null;
    }

    @Override
    public Fragment getItem(final int position) {
        Fragment fragment = null;
        Bundle bundle = null;
        switch (position) {
            case 0:
                fragment = new PackSceneryDetailsFragment();
                bundle = new Bundle();
                bundle.putString("mSceneryId", activity.sceneryId);
                bundle.putString("scenery_name", activity.sceneryName);
                bundle.putString("packDestinationEngName", activity.destinationEngName);
                fragment.setArguments(bundle);
                break;
            case 1:
                fragment = new SceneryPictureFragment();
                bundle = new Bundle();
                bundle.putString("mSceneryId", activity.sceneryId);
                bundle.putString("scenery_name", activity.sceneryName);
                bundle.putString("packDestinationEngName", activity.destinationEngName);
                // FragmentPagerAdapter calls getItem only when the FragmentManager holds no
                // fragment for this page. The count is therefore whatever SceneryLoadTask2 had
                // stored when the page was first created, and 0 if loading had not finished.
                bundle.putInt("cuteImageSize",activity.currentPosition);
                fragment.setArguments(bundle);
                break;
            case 2:
                fragment = new PackSceneryCommentFragment();
                bundle = new Bundle();
                bundle.putString("mSceneryId", activity.sceneryId);
                fragment.setArguments(bundle);
                break;
        }
        // A position outside 0 to 2 returns null; getCount keeps the pager within that range.
        return fragment;
    }

}
