/*
 * Compound row widget that shows a title, either a default upload image or a photo with a count,
 * an optional right arrow and an optional bottom line, all inflated from one layout. Construction
 * inflates the children first and then applies the XML attributes. These set visibilities, title
 * text, size and color, and the look and upload authority ids that are handed to the two
 * authority-aware children. Callers then feed it images through the shared image loader, a count,
 * and a listener plus a position. The position lives as a tag on the inner layout and is handed
 * back in each click callback, so one listener can serve many rows.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvidor.common.R;
import com.jalvidor.common.authority.AuthorityImageView;
import com.jalvidor.common.authority.AuthorityRelativeLayout;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.utils.StringUtil;

import java.io.File;

/**
 * 照片view
 */

public class PhotoView extends LinearLayout implements View.OnClickListener{

    /**
     * Set together with the position tag in setOnPhotoClickListener; while it is null, clicks on
     * either child are ignored.
     */
    PhotoClickListener photoClickListener;

    //布局
    private LinearLayout mainLayout;//外层布局
    /**
     * Receives the look authority; clicking it fires onIvDetailClick.
     */
    private AuthorityRelativeLayout alreadyPtoLayout;//已经照片的布局（有照片才展示）
    private ImageView ptoView;//照片
    private TextView numView;//照片数量
    private TextView titleView;//标题
    private View bottomLine;//底部横线
    private ImageView detailView;//向右icon

    /**
     * Receives the upload authority; clicking it fires onIvDefaultClick.
     */
    private AuthorityImageView defaultPtoView;//默认图片

    private Context context;

    //属性
    private int titleColor;

    /**
     * Both stay 0 unless the matching XML attribute is positive, and setProjectId re-sends them
     * with a project id.
     */
    private long authorityLook;
    private long authorityUpload;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.PhotoView, defStyleAttr, 0);
        // Children must exist before the loop below, since every attribute branch writes to one of
        // them.
        initView(context);
        // getIndexCount covers only attributes actually set, so unset ones keep the inflated
        // layout's defaults.
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.PhotoView_numVisibility) { //num是否允许显示
                int visibility = a.getInteger(attr, 0);
                // The value is compared with the visible and inVisible integer resources; any
                // value matching neither hides both the count and the photo layout with GONE.
                if (getResources().getInteger(R.integer.visible) == visibility) {
                    numView.setVisibility(VISIBLE);
                    alreadyPtoLayout.setVisibility(VISIBLE);
                } else if (getResources().getInteger(R.integer.inVisible) == visibility) {
                    numView.setVisibility(INVISIBLE);
                    alreadyPtoLayout.setVisibility(INVISIBLE);
                } else {
                    numView.setVisibility(GONE);
                    alreadyPtoLayout.setVisibility(GONE);
                }
            } else if (attr == R.styleable.PhotoView_titileName) { //标题
                String title = a.getString(attr);
                if (!TextUtils.isEmpty(title))
                    titleView.setText(StringUtil.setColor(context,title,titleView.getCurrentTextColor()));
            } else if (attr == R.styleable.PhotoView_ptoBottomLineVisibility) { //bottomLine是否允许显示
                int visibility = a.getInteger(attr, 0);
                if (getResources().getInteger(R.integer.visible) == visibility) {
                    bottomLine.setVisibility(VISIBLE);
                } else if (getResources().getInteger(R.integer.inVisible) == visibility) {
                    bottomLine.setVisibility(INVISIBLE);
                } else {
                    bottomLine.setVisibility(GONE);
                }
            } else if (attr == R.styleable.PhotoView_authorityLook) { //查看权限
                int idType = a.getInteger(attr, 0);
                // Only positive ids are kept, and the project id passed here is null until
                // setProjectId supplies one.
                if (idType > 0){
                    authorityLook = idType;
                    alreadyPtoLayout.setAuth(getResources().getInteger(R.integer.ORDER), authorityLook, null);
                }
            } else if (attr == R.styleable.PhotoView_authorityUpload) { //上传权限
                int idType = a.getInteger(attr, 0);
                if (idType > 0){
                    authorityUpload = idType;
                    defaultPtoView.setAuth(getResources().getInteger(R.integer.ORDER), authorityUpload, null);
                }
            } else if (attr == R.styleable.PhotoView_photoView_titleSize){ //title大小
                if (a.getDimension(attr, 0) > 0f){
                    // getDimension yields pixels, and dividing by scaledDensity turns them back
                    // into sp; adding 0.5 before the int cast rounds, e.g. 42px at scale 3.0 gives
                    // 14.5, cast to 14, which setTextSize reads as sp.
                    float scale = getResources().getDisplayMetrics().scaledDensity;
                    titleView.setTextSize((int) (a.getDimension(attr, 0) / scale + 0.5f));
                }
            } else if (attr == R.styleable.PhotoView_photoView_titleColor){ //title颜色
                titleColor = a.getColor(attr,0);
                titleView.setTextColor(titleColor);
            }
        }
        // Returns the TypedArray to the framework; it must not be read after this.
        a.recycle();
    }

    private void initView(Context context) {
        // Inflated without a parent, so the layout root's own layout params are dropped and
        // addView applies this LinearLayout's default params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_photoview, null);
        addView(view);
        mainLayout = (LinearLayout) view.findViewById(R.id.main_ll);
        alreadyPtoLayout = (AuthorityRelativeLayout) view.findViewById(R.id.rlAlreadyPto);
        ptoView = (ImageView) view.findViewById(R.id.ivPto);
        numView = (TextView) view.findViewById(R.id.tvNum);
        titleView = (TextView) view.findViewById(R.id.tvTitle);
        bottomLine = view.findViewById(R.id.bottomLine);
        detailView = (ImageView) view.findViewById(R.id.ivDetail);
        defaultPtoView = (AuthorityImageView) view.findViewById(R.id.ivDefaultPto);
        // Both clickable children route to onClick, which tells them apart by view id.
        alreadyPtoLayout.setOnClickListener(this);
        defaultPtoView.setOnClickListener(this);
    }

    /**
     * 设置权限id
     * @param projectId
     */
    public void setProjectId(String projectId){
        // Re-applies both authority ids, which are 0 when their attribute was absent, now scoped
        // to the given project.
        defaultPtoView.setAuth(getResources().getInteger(R.integer.ORDER), authorityUpload, projectId);
        alreadyPtoLayout.setAuth(getResources().getInteger(R.integer.ORDER), authorityLook, projectId);
    }

    /**
     * 设置是否显示向右布局
     *
     * @param visibility
     */
    public void setImageDetail(int visibility) {
        detailView.setVisibility(visibility);
    }

    /**
     * 返回照片view的组件
     *
     * @return
     */
    public ImageView getIvPto() {
        return ptoView;
    }

    public ImageView getIvDetail() {
        return detailView;
    }

    /**
     * 设置照片数量
     *
     * @param num
     */
    public void setNum(int num) {
        // Only a positive count reveals the count and photo layout; zero or less leaves visibility
        // as it was but still writes the number, e.g. 0 becomes the text "0".
        if (num > 0) {
            numView.setVisibility(VISIBLE);
            alreadyPtoLayout.setVisibility(VISIBLE);
        }
        numView.setText(num + "");
    }

    /**
     * 设置选中图片url
     *
     * @param url
     */
    public void setIvPto(String url) {
        // Hands the URL to the shared image loader with the loading and load-failure placeholders.
        NetCommon.imageLoader(context, url, ptoView, R.mipmap.icon_loading,R.mipmap.icon_loadfail);
    }

    /**
     * 设置选中本地图片
     *
     * @param path
     */
    public void setFileIvPto(String path) {
        // The path must be non-null, since the File constructor rejects null.
        NetCommon.imageLoaderFile(context,new File(path),ptoView);
    }

    /**
     * 设置默认
     * @param url
     */
    public void setIvDefault(String url){
        NetCommon.imageLoader(context, url, defaultPtoView, R.mipmap.icon_loading,R.mipmap.icon_loadfail);
    }

    /**
     * 隐藏默认图片  展示图片布局
     */
    public void hideDefaultImage() {
        // The count is hidden in both this and hideMoreImage; only setNum or the numVisibility
        // attribute shows it again.
        alreadyPtoLayout.setVisibility(VISIBLE);
        defaultPtoView.setVisibility(GONE);
        numView.setVisibility(GONE);
    }

    /**
     * 隐藏图片布局  显示默认图片
     */
    public void hideMoreImage() {
        alreadyPtoLayout.setVisibility(GONE);
        defaultPtoView.setVisibility(VISIBLE);
        numView.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        // The position tag is set in the same call as the listener, so once the listener is
        // non-null the Integer cast has a value; the view passed back is this PhotoView, not the
        // clicked child.
        if(v.getId() == R.id.rlAlreadyPto) {
            if (photoClickListener == null) {
                return;
            } else {
                photoClickListener.onIvDetailClick(this, (Integer) (mainLayout.getTag()));
            }
        }else if(v.getId() == R.id.ivDefaultPto){
            if (photoClickListener == null){
                return;
            } else photoClickListener.onIvDefaultClick(this, (Integer) (mainLayout.getTag()));
        }
    }

    /**
     * 设置图片点击回调监听
     *
     * @param photoListener
     * @param postion
     */
    public void setOnPhotoClickListener(PhotoClickListener photoListener, int postion) {
        this.photoClickListener = photoListener;
        mainLayout.setTag(postion);

    }

    /**
     * Same as the overload above, and also re-scopes both authorities with the project id.
     */
    public void setOnPhotoClickListener(PhotoClickListener photoListener, int postion,String projectId) {
        this.photoClickListener = photoListener;
        mainLayout.setTag(postion);
        setProjectId(projectId);
    }

    public int getLayoutTag(){
        // Needs setOnPhotoClickListener to have run first, since the tag is unboxed to int.
        return (Integer)  mainLayout.getTag();
    }

    /**
     * 根据状态设置标题颜色
     * @param i
     */
    public void setVerifyStatus(int i){
        // Statuses 0 and 2 use color C3, and 1 and 3 use C5; any other value leaves the current
        // title color, including one set by the titleColor attribute.
        switch(i){
            case 0:
                titleView.setTextColor(getResources().getColor(R.color.C3));
                break;
            case 1:
                 titleView.setTextColor(getResources().getColor(R.color.C5));
                break;
            case 2:
                titleView.setTextColor(getResources().getColor(R.color.C3));
                break;
            case 3:
                titleView.setTextColor(getResources().getColor(R.color.C5));
                break;
            default:
                break;
        }
    }

    /**
     * onIvDetailClick fires for the photo layout and onIvDefaultClick for the default image, each
     * with the position given to setOnPhotoClickListener.
     */
    public interface PhotoClickListener {
        void onIvDetailClick(View v, int position);
        void onIvDefaultClick(View v,int position);
    }
}
