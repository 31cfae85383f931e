/*
 * Shows a titled screen whose only control is a back arrow. initView dims the window in reading
 * mode, sets the title from the stored language index, and then wires the back arrow to finish the
 * activity, while initData loads nothing.
 */
package com.calbedor.xzw.activity.user;

import com.calbedor.xzw.R;
import com.calbedor.xzw.base.BaseActivity;
import com.calbedor.xzw.databinding.ActivityDownloadOfflineBinding;
import com.calbedor.xzw.utils.WindowUtils;

@Deprecated
public class UserDownloadOfflineActivity extends BaseActivity<ActivityDownloadOfflineBinding> {

    /**
     * Stored language index 0 to 4 from preferences; any other value leaves the title text as the
     * layout sets it.
     */
    private int language;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download_offline;
    }

    @Override
    protected void initView() {
        if (isReadingMode) {
            WindowUtils.setAlpha(this, 0.5f);
        }
        language = spUtils.getInt("language", 0);
        // Each branch fills the shared common_replace format with that language's title, so an
        // index of 1 picks the English one.
        if (language == 0) {
            binding.tvTitleOffline.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString( R.string.download_offline)));
        } else if (language == 1) {
            binding.tvTitleOffline.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString( R.string.en_download_offline)));
        } else if (language == 2) {
            binding.tvTitleOffline.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString( R.string.tbt_download_offline)));
        } else if (language == 3) {
            binding.tvTitleOffline.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString( R.string.de_download_offline)));
        } else if (language == 4) {
            binding.tvTitleOffline.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString( R.string.fr_download_offline)));
        }
        onCLick();
    }

    /**
     * This screen fetches no data, so the body is empty.
     */
    @Override
    protected void initData() {

    }

    /**
     * Called at the end of initView; the back arrow closes the screen.
     */
    public void onCLick() {
        binding.ivBack.setOnClickListener(v -> {
            finish();
        });
    }
}
