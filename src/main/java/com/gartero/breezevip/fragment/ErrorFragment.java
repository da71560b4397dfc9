/*
 * Shows an error image and message taken from its arguments bundle, which is the only place either
 * value is stored. newInstance fills the bundle, onViewCreated draws from it, and the setters
 * write to it and redraw at once when a view exists. The binding is dropped in onDestroyView, so
 * setters called while there is no view only update the bundle, and the next onViewCreated shows
 * the new values.
 */
package com.gartero.breezevip.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gartero.breezevip.databinding.FragmentErrorBinding;

/**
 * Error state laid over a screen's content: an icon and a message. Hosts add it under the tag
 * "ErrorFragment" and, while it is added, change the icon and text through setIcon/setTitle.
 */
public class ErrorFragment extends Fragment {
    private static final String ARG_ICON = "arg_icon";
    private static final String ARG_TITLE = "arg_title";

    /**
     * Non-null only between onCreateView and onDestroyView. Clearing it lets the old view tree be
     * released while the fragment itself is kept.
     */
    private FragmentErrorBinding binding;

    public static ErrorFragment newInstance(@DrawableRes int icon, String title) {
        ErrorFragment fragment = new ErrorFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(ARG_ICON, icon);
        arguments.putString(ARG_TITLE, title);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentErrorBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showIcon();
        showTitle();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @DrawableRes
    public int getIcon() {
        // requireArguments throws if the fragment was created without arguments, and a missing key
        // reads as 0.
        return requireArguments().getInt(ARG_ICON);
    }

    // Kept in the arguments, so a recreated fragment shows the latest icon and text.
    public void setIcon(@DrawableRes int icon) {
        requireArguments().putInt(ARG_ICON, icon);
        showIcon();
    }

    public String getTitle() {
        return requireArguments().getString(ARG_TITLE);
    }

    public void setTitle(String title) {
        requireArguments().putString(ARG_TITLE, title);
        showTitle();
    }

    /**
     * These null checks let setIcon and setTitle be called before the view exists or after it is
     * gone.
     */
    private void showIcon() {
        if (binding != null) {
            binding.imageviewError.setImageResource(getIcon());
        }
    }

    private void showTitle() {
        if (binding != null) {
            binding.textviewError.setText(getTitle());
        }
    }
}
