/*
 * A pager page that shows one image, loaded by Picasso from a URL stored in the fragment's
 * arguments.
 */
package com.priririo.carmax.car_details;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class ImageFragment extends Fragment {

    public static ImageFragment newInstance(String url) {
        ImageFragment fragment = new ImageFragment();
        // The URL goes in the arguments bundle rather than a field, so it survives when the system
        // recreates the fragment.
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The page is a bare ImageView built in code; no layout is inflated.
        ImageView imageView = new ImageView(getActivity());
        Picasso.with(getActivity()).load(getArguments().getString("url")).into(imageView);
        return imageView;
    }
}
