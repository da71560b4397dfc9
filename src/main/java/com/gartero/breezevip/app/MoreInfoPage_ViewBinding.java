/*
 * Wires the views of MoreInfoPage for ButterKnife. The constructor finds each required view under
 * the given root, stores the two card views in the page's fields, and gives each of the seven
 * clickable views a debouncing listener that calls the page's onViewClicked. It keeps its own
 * reference to each of those views so that unbind can detach the listeners later. unbind may run
 * only once, after which the page's bound fields are null.
 */
package com.gartero.breezevip.app;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartero.breezevip.R;

public class MoreInfoPage_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is also how a second unbind is detected.
     */
    private MoreInfoPage target;

    private View creditCardView;
    private View memberAgreementView;
    private View shareView;
    private View faceBookView;
    private View instagramView;
    private View nanshanCardView;
    private View questionView;

    public MoreInfoPage_ViewBinding(MoreInfoPage target) {
        // Uses the decor view as the root, so the bound ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public MoreInfoPage_ViewBinding(final MoreInfoPage target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing; the description string names the field and
        // method that needed it, for the error message.
        view = Utils.findRequiredView(source, R.id.creditCardView, "field 'mCreditCardView' and method 'onViewClicked'");
        target.mCreditCardView = Utils.castView(view, R.id.creditCardView, "field 'mCreditCardView'", CardView.class);
        creditCardView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap triggers
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.memberAgreementView, "field 'mMemberAgreementView' and method 'onViewClicked'");
        target.mMemberAgreementView = Utils.castView(view, R.id.memberAgreementView, "field 'mMemberAgreementView'", CardView.class);
        memberAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views only need a click handler, so they are kept only in this binding and
        // not assigned to fields on the page.
        view = Utils.findRequiredView(source, R.id.shareView, "method 'onViewClicked'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.faceBookView, "method 'onViewClicked'");
        faceBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.instagramView, "method 'onViewClicked'");
        instagramView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nanshanCardView, "method 'onViewClicked'");
        nanshanCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.questionView, "method 'onViewClicked'");
        questionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MoreInfoPage target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCreditCardView = null;
        target.mMemberAgreementView = null;

        // Removing the listeners drops the anonymous classes' reference to the page, so the views
        // no longer reach the activity after unbinding.
        creditCardView.setOnClickListener(null);
        creditCardView = null;
        memberAgreementView.setOnClickListener(null);
        memberAgreementView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        faceBookView.setOnClickListener(null);
        faceBookView = null;
        instagramView.setOnClickListener(null);
        instagramView = null;
        nanshanCardView.setOnClickListener(null);
        nanshanCardView = null;
        questionView.setOnClickListener(null);
        questionView = null;
    }
}
