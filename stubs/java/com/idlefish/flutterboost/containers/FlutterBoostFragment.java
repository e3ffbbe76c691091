// Stand-in for FlutterBoost (com.idlefish.flutterboost): the Fragment container of Flutter pages; its view is
// an empty frame where Flutter would draw.
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class FlutterBoostFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public Activity getContextActivity() {
        return getActivity();
    }
}
