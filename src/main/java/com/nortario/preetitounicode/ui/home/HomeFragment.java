/*
 * Home screen made of five buttons. Four of them move to other destinations in the navigation
 * graph, and the fifth opens a web page for a developer listing in whatever app handles the link.
 * The ViewModel is fetched for this fragment and then held in a field.
 */
package com.nortario.preetitounicode.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;

import com.nortario.preetitounicode.R;

public class HomeFragment extends Fragment {

    private HomeViewModel homeViewModel;
    public Button first;
    public Button second;
    public Button h2u;
    public Button abd;
    public Button mrc;
    /**
     * Appended as the id query parameter of the developer-page URL used by the mrc button.
     */
    String devname = "YOUR_DEVELOPER_ID";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The provider is scoped to this fragment, so the same ViewModel instance is returned
        // after a configuration change.
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        first = root.findViewById(R.id.first);
        // The listener looks up the NavController from the clicked view and navigates to the given
        // id with no arguments.
        first.setOnClickListener(Navigation.createNavigateOnClickListener(R.id.first2,null));
        second = root.findViewById(R.id.second);
        second.setOnClickListener(Navigation.createNavigateOnClickListener(R.id.second2,null));
        h2u = root.findViewById(R.id.h2u);
        h2u.setOnClickListener(Navigation.createNavigateOnClickListener(R.id.howToUse,null));
        abd = root.findViewById(R.id.abd);
        abd.setOnClickListener(Navigation.createNavigateOnClickListener(R.id.blankFragment,null));
        mrc = root.findViewById(R.id.mrc);
        mrc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW with an https URI lets the system choose an app for the link, and
                // startActivity throws if no installed app can handle it.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/dev?id="+devname)));
            }
        });

        return root;
    }


}
