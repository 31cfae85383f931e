/*
 * Lists the comments on an article and opens a dialog for writing a new one. The article id and
 * URL arrive as the "id" and "url" extras sent by NewsWebviewActivity. initView sets up the
 * localized titles, the pull-to-refresh and load-more listeners, and a CommentListAdapter over
 * mList. Writing a comment needs a stored uid. A refresh sets page to 1, runs initData and ends
 * the refresh animation.
 */
package com.calbedor.xzw.activity;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.calbedor.xzw.R;
import com.calbedor.xzw.adapter.CommentListAdapter;
import com.calbedor.xzw.base.BaseActivity;
import com.calbedor.xzw.bean.Comment;
import com.calbedor.xzw.databinding.ActivityPinglunListBinding;
import com.calbedor.xzw.view.PingLunDialog;

import java.util.ArrayList;
import java.util.List;

public class PinglunListActivity extends BaseActivity<ActivityPinglunListBinding> implements OnRefreshListener, OnLoadMoreListener {

    /**
     * The page number is set to 1 on each pull-to-refresh.
     */
    private int page;
    /**
     * The adapter is built over this same list, so changes to it show up only once the adapter is
     * notified.
     */
    private List<Comment> mList = new ArrayList<>();
    private CommentListAdapter mAdapter;
    private String uid;
    /**
     * The topic id is passed to PingLunDialog when the user writes a comment.
     */
    private long topicId;
    /**
     * getStringExtra returns null when the sender did not put the key.
     */
    private String docid;
    private String docurl;
    private static final String TAG = "mainpinglun";
    private int language;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pinglun_list;
    }

    @Override
    protected void initView() {
        language = spUtils.getInt("language", 0);
        // Each branch fills the common_replace template with the label for that language; an index
        // outside 0..4 keeps the text from the layout.
        if (language == 0) {
            binding.tvName.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.pinglun)));
            binding.tvWriteComment.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.pingyixia)));
        }else if (language == 1){
            binding.tvName.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_pinglun)));
            binding.tvWriteComment.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_pingyixia)));
        }else if (language == 2){
            binding.tvName.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_pinglun)));
            binding.tvWriteComment.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_pingyixia)));
        }else if (language == 3){
            binding.tvName.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_pinglun)));
            binding.tvWriteComment.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_pingyixia)));
        }else if (language == 4){
            binding.tvName.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_pinglun)));
            binding.tvWriteComment.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_pingyixia)));
        }
        // The login stores uid as an int and logout removes it, so no stored uid means logged out.
        uid = spUtils.contains("uid") ? spUtils.getInt("uid") + "" : "";
        // NewsWebviewActivity puts its docId and docUrl under these keys.
        docid = getIntent().getStringExtra("id");
        docurl = getIntent().getStringExtra("url");

        language = spUtils.getInt("language",0);
        //下拉刷新
        binding.refreshlayout.setOnRefreshListener(this);
        //上拉加载
        binding.refreshlayout.setOnLoadMoreListener(this);
        //设置适配器
        mAdapter = new CommentListAdapter(R.layout.layout_comment_list_item, mList);
        // A vertical linear layout shows one comment per row.
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerview.setAdapter(mAdapter);

        onViewClicked();
    }

    @Override
    protected void initData() {
    }

    public void onViewClicked() {
        binding.ivBack.setOnClickListener(v -> finish());

        //点击发表评论
        binding.llWriteComment.setOnClickListener(v -> {
            // Without a uid, only a localized toast appears; unlike the news screen, no login
            // screen is opened.
            if (uid.isEmpty() || "".equals(uid)) {
                if (language == 0){
                    ToastUtils.showShort("请登录");
                }else if (language == 1){
                    ToastUtils.showShort("please login");
                }else if (language == 2){
                    ToastUtils.showShort("ཐོ་འཇུག");
                }else if (language == 3){
                    ToastUtils.showShort("Anmelden");
                }else if (language == 4){
                    ToastUtils.showShort("Connectez-vous");
                }
                return;
            }
            // The dialog's callback only logs, so nothing in this list reloads after a comment is
            // posted.
            new PingLunDialog(activity, topicId, new PingLunDialog.PriorityListener() {
                @Override
                public void refreshPriority() {
                    Log.i("090", "refreshPriority: ");
                }
            });
            // The dialog is shown through static methods called right after it is constructed, and
            // its input method is raised straight away.
            PingLunDialog.showChangeDialog();
            PingLunDialog.popupInputMethodWindow();
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh starts again from page 1 before initData runs.
        page=1;
        initData();
        // The refresh indicator is told to finish after a 3000 ms delay instead of when data
        // arrives.
        binding.refreshlayout.finishRefresh(3000);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }
}
