/*
 * Main board screen that hosts two fragments, a course list and a coach page, in one container and
 * switches between them with the bottom bar. Each fragment is taken from the fragment manager by
 * its route tag or, when absent, created through ARouter. It is then added once and shown or
 * hidden instead of replaced, so it keeps its state while hidden. The bar must be looked up before
 * the fragments are set up, because the initial show/hide loop reads its current item.
 */
package com.alrolia.home.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alrolia.home.R;
import com.alrolia.utils.EyeProtector;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;

import java.util.ArrayList;

@Route(path = "/home/homeMainBoardActivity")
public class HomeMainBoardActivity extends HomeUpdateActivity {
    private BottomBarLayout bottomBar;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public HomeMainBoardActivity() {
        super(R.layout.home_main_activity_main);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EyeProtector.INSTANCE.apply();
    }

    @Override
    protected void onInitLayout() {
        super.onInitLayout();
        // This is assigned before initFragments and initBottomBarListener, which both dereference
        // it.
        this.bottomBar = findViewById(R.id.bbl_bottom_bar);
        initFragments();
        initBottomBarListener();
    }

    private void initFragments() {
        // The order these are added must match the bottom bar item positions. Both the loop below
        // and the selection listener index fragments by bar position. After a recreation the
        // fragment manager has restored both under their tags, and those are used again.
        Fragment courseListFragment = getSupportFragmentManager().findFragmentByTag("/course/courseListFragment");
        Fragment coachFragment = getSupportFragmentManager().findFragmentByTag("/coach/coachFragment");
        // The activity is passed as both context and navigation callback, and the returned object
        // is cast to Fragment.
        if (courseListFragment == null) courseListFragment = (Fragment) ARouter.getInstance().build("/course/courseListFragment").navigation(this, this);
        if (coachFragment == null) coachFragment = (Fragment) ARouter.getInstance().build("/coach/coachFragment").navigation(this, this);
        this.fragments.add(courseListFragment);
        this.fragments.add(coachFragment);
        FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
        // Restored fragments are already added, and adding one again would throw. So only new ones
        // are added, under their route tags, which lets the lookups above find them next time.
        if (!courseListFragment.isAdded()) mTransaction.add(R.id.frame_content, courseListFragment, "/course/courseListFragment");
        if (!coachFragment.isAdded()) mTransaction.add(R.id.frame_content, coachFragment, "/coach/coachFragment");
        // Only the fragment of the currently selected bottom bar item stays visible
        for (int i = 0; i < this.fragments.size(); i++) {
            if (i == this.bottomBar.getCurrentItem()) {
                mTransaction.show(this.fragments.get(i));
            } else {
                mTransaction.hide(this.fragments.get(i));
            }
        }
        mTransaction.commit();
    }

    private void initBottomBarListener() {
        this.bottomBar.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(BottomBarItem bottomBarItem, int oldPos, int newPos) {
                FragmentTransaction mTransaction = HomeMainBoardActivity.this.getSupportFragmentManager().beginTransaction();
                // oldPos and newPos index fragments directly, so every bar position must have a
                // fragment at the same index in the list.
                mTransaction.hide(HomeMainBoardActivity.this.fragments.get(oldPos));
                mTransaction.show(HomeMainBoardActivity.this.fragments.get(newPos));
                mTransaction.commit();
            }
        });
    }

    @Override
    protected String getPageName() {
        // No page name, id or tag is given for this screen.
        return null;
    }

    @Override
    protected String getPageId() {
        return null;
    }

    @Override
    protected String getPageTag() {
        return null;
    }
}
