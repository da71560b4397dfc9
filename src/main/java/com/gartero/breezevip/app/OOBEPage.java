/*
 * Builds the intro pager from the PAGES string resources and keeps the page indicator in step with
 * it through a page change listener. The next button moves one page forward, and on the last page
 * it starts MainPage in a fresh task and finishes.
 */
package com.gartero.breezevip.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gartero.breezevip.R;
import com.gartero.breezevip.databinding.ActivityOobepageBinding;

/**
 * First-use introduction: a few pages the user swipes or steps through with the next button;
 * the last one opens the main page.
 */
public class OOBEPage extends AppCompatActivity {

    /**
     * This array drives the page count, the indicator's count and the last-page check on the next
     * button. Adding a string here adds a page everywhere with no other change.
     */
    private static final int[] PAGES = {R.string.oobe_page_1, R.string.oobe_page_2, R.string.oobe_page_3};

    /**
     * A null flag starts the activity with the intent's default flags.
     */
    public static void launch(Activity activity, Integer flag) {
        Intent intent = new Intent(activity, OOBEPage.class);
        if (null != flag) {
            intent.addFlags(flag);
        }
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityOobepageBinding binding = ActivityOobepageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as its key, so a page and its key
                // are one object.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page is a plain centred TextView built in code, so there is no layout to
                // inflate.
                TextView page = new TextView(OOBEPage.this);
                page.setGravity(Gravity.CENTER);
                page.setTextSize(22);
                page.setText(PAGES[position]);
                // The pager adapter has to add the view to the container itself; destroyItem
                // removes the same view when the page leaves the pager's window.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // The indicator needs the same count as the adapter, or the highlighted dot would run past
        // the last page.
        binding.pageIndicator.setCount(PAGES.length);
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swipes and next-button moves both reach this listener, so the indicator follows
                // either one.
                binding.pageIndicator.setSelected(position);
            }
        });
        binding.nextBtn.setOnClickListener(v -> {
            // With three pages, a tap on page index 2 gives next = 3, which is not below 3, so the
            // main page opens instead of a fourth page.
            int next = binding.pager.getCurrentItem() + 1;
            if (next < PAGES.length) {
                binding.pager.setCurrentItem(next);
            } else {
                // NEW_TASK together with CLEAR_TASK drops this intro and everything under it, so
                // back from the main page leaves the app instead of returning here.
                MainPage.launch(this, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                finish();
            }
        });
    }
}
