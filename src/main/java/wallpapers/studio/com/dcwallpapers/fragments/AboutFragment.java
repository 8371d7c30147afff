/*
 * Shows the about screen: it inflates the layout through data binding, sets the version label and
 * makes the email text open a mail chooser addressed to whatever that text holds.
 */
package wallpapers.studio.com.dcwallpapers.fragments;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import wallpapers.studio.com.dcwallpapers.BaseFragment;
import wallpapers.studio.com.dcwallpapers.R;
import wallpapers.studio.com.dcwallpapers.binding.AboutBinding;

public final class AboutFragment extends BaseFragment {

    private AboutBinding binding;

    /**
     * Builds a mailto URI from the email view's current text, so the recipient follows the shown
     * address; the chooser lets the user pick among the installed mail apps.
     */
    private void sendEmail(View v) {
        String mailTo = binding.email.getText().toString();
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", mailTo, null));
        Intent chooser = Intent.createChooser(emailIntent, "Choose an Email client: ");
        // start the chooser through the fragment's host
        startActivity(chooser);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
     binding = DataBindingUtil.inflate(inflater, R.layout.fragment_about, container, false);
     binding.appVersion.setText("v.1.0.2");
     binding.email.setOnClickListener(this::sendEmail);

        return binding.getRoot();
    }
}
