/*
 * Keeps one slot in the target's parent and swaps what fills it: the data view, or a single state
 * view inflated on first use. The state view's text, button text, visibility and listener are
 * refilled on every show call. current tracks which view holds the slot, and show replaces it at
 * the same child index, so sibling order holds. Swaps happen only while the current view has a
 * parent.
 */
package com.velmelin.baselib.widget.viewloading;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.velmelin.baselib.R;

/**
 * The state layer over a screen's status target view: showEmptyView / showErrorView put a state view
 * (a text and a button) in the target's place in its parent, with the target's layout params, and
 * showDataView puts the target back.
 */
public class VaryViewHelper {
    private final View dataView;
    private final VaryConfig config;
    private final View.OnClickListener retryListener;
    private View stateView;
    private TextView stateText;
    private Button stateButton;
    private View current;

    /**
     * @param config        null for the defaults
     * @param retryListener what the empty button, and the error button when the config names no listener, do
     */
    public VaryViewHelper(View dataView, VaryConfig config, View.OnClickListener retryListener) {
        this.dataView = dataView;
        this.config = config != null ? config : new VaryConfigBuilder().createVaryConfig();
        this.retryListener = retryListener;
        // Assumes the data view is what the parent holds at construction.
        this.current = dataView;
    }

    public void showDataView() {
        show(dataView);
    }

    public void showEmptyView() {
        View view = stateView();
        stateText.setText(config.textEmpty != null ? config.textEmpty
                : view.getContext().getString(R.string.vary_text_empty));
        stateButton.setText(R.string.vary_btn_empty);
        stateButton.setVisibility(config.emptyBtnVisible);
        // The empty button always runs retryListener; the config holds no listener for it.
        stateButton.setOnClickListener(retryListener);
        show(view);
    }

    public void showErrorView() {
        View view = stateView();
        stateText.setText(R.string.vary_text_error);
        stateButton.setText(config.textErrorBtn != null ? config.textErrorBtn
                : view.getContext().getString(R.string.vary_btn_error));
        stateButton.setVisibility(config.errorBtnVisible);
        stateButton.setOnClickListener(config.errorClickListener != null ? config.errorClickListener : retryListener);
        show(view);
    }

    private View stateView() {
        if (stateView == null) {
            // Inflated with no parent, so its root's layout params are dropped; show supplies the
            // data view's instead.
            stateView = LayoutInflater.from(dataView.getContext()).inflate(R.layout.vary_layout_state, null, false);
            stateText = (TextView) stateView.findViewById(R.id.vary_text);
            stateButton = (Button) stateView.findViewById(R.id.vary_btn);
        }
        return stateView;
    }

    private void show(View view) {
        // Repeat calls for the view already shown do nothing.
        if (current == view) {
            return;
        }
        ViewGroup parent = (ViewGroup) current.getParent();
        if (parent == null) {
            // Not attached: nothing is swapped and current stays as it was.
            return;
        }
        int index = parent.indexOfChild(current);
        parent.removeViewAt(index);
        // The data view's params serve both directions, so the state view takes exactly the data
        // view's size and position rules.
        parent.addView(view, index, dataView.getLayoutParams());
        current = view;
    }
}
