/*
 * Gives XFragment a paged list and a state view. onCreateView finds both in the inflated layout
 * and, when the layout has no state view, creates one and lays it over the content, so emptyView
 * is never null afterwards. listPageIndex moves with onRefresh and onMoreShow. showEmpty and
 * showContent switch the state view on and off.
 */
package com.dalnetra.module_base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetra.lib_base.viewmodel.XViewModel;
import com.dalnetra.lib_net.ExceptionHandler;
import com.dalnetra.lib_recyclerview.adapter.RecyclerArrayAdapter;
import com.dalnetra.module_base.R;

/**
 * A fragment with a paged list (a RecyclerView with id recycler_view, if its layout has one) and
 * a state view for empty and error pages: the layout's EmptyView with id empty_view, or else one
 * laid over the whole layout. Pages are counted from 1.
 */
public abstract class BaseListFragment<VM extends XViewModel> extends XFragment<VM> implements RecyclerArrayAdapter.OnMoreListener {

    protected RecyclerView recyclerView;
    protected EmptyView emptyView;
    protected int listPageIndex = 1;
    protected int listPageSize = 20;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The ids are looked up on content rather than through findViewById, because getView() is
        // still null while onCreateView runs.
        View content = super.onCreateView(inflater, container, savedInstanceState);
        recyclerView = content.findViewById(R.id.recycler_view);
        emptyView = content.findViewById(R.id.empty_view);
        // The layout's own state view is used where it is placed, and nothing is wrapped.
        if (emptyView != null) {
            return content;
        }
        // In the FrameLayout, later children draw on top, so the state view covers the content. It
        // starts GONE so the content shows until a state is chosen. XFragment.onViewCreated then
        // binds against this root, which still contains every view of the layout.
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.addView(content);
        emptyView = new EmptyView(inflater.getContext());
        emptyView.setVisibility(View.GONE);
        root.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    /**
     * Needs a layout with recycler_view; otherwise recyclerView is null here.
     */
    public void initRecyclerView(boolean linear, int spanCount, int spaceDp) {
        ListViews.init(recyclerView, linear, spanCount, spaceDp);
    }

    /**
     * Only resets the counter to 1; fetching the first page is left to overrides.
     */
    public void onRefresh() {
        listPageIndex = 1;
    }

    @Override
    public void onMoreShow() {
        listPageIndex++;
    }

    /**
     * The listener is set before showEmpty because showEmpty shows the button only when a listener
     * is present; a null listener leaves the button hidden.
     */
    public void showEmpty(String title, String buttonText, EmptyView.OnReloadClickListener listener) {
        emptyView.setReloadClickListener(listener, buttonText);
        emptyView.showEmpty(title);
    }

    /**
     * Hides only the state view; this class never hides the list itself.
     */
    public void showContent() {
        emptyView.setVisibility(View.GONE);
    }

    /**
     * A failed first page shows the error in the state view (its button reloads); a failed later
     * page only shows the message.
     */
    public void showDefault(ExceptionHandler.ResponseThrowable e) {
        // Unlike the activity there is no null check, because onCreateView always supplies a state
        // view.
        if (listPageIndex > 1) {
            showErrorToast(e.getMessage());
            return;
        }
        emptyView.setReloadClickListener(this::onRefresh);
        emptyView.showEmpty(e.getMessage());
    }
}
