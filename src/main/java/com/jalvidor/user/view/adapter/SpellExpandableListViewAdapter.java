/*
 * Feeds an ExpandableListView whose groups are the keys in groupKeys and whose children are the
 * BSpellOrderUploadBean lists stored under those keys in childrenByGroup. Group views show the key
 * and an arrow for the expanded state. Child views show a title and an upload button; when a child
 * has uploaded URLs, they also show its last image, and outside the third group a count and a
 * detail button. Taps on the upload button, the shown photo and the detail button are passed to
 * OnPtoListenerClick with the group and child positions. Both upload controls receive authKey with
 * their own permission flags.
 */
package com.jalvidor.user.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvidor.common.authority.AuthorityImageView;
import com.jalvidor.common.authority.AuthorityRelativeLayout;
import com.jalvidor.common.bean.UploadItemBean;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.utils.StringUtil;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.BSpellOrderUploadBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpellExpandableListViewAdapter extends BaseExpandableListAdapter {

    /**
     * Positions are resolved through groupKeys into this map, so every key in groupKeys must map
     * to a non-null list or the child lookups throw.
     */
    private Map<String, List<BSpellOrderUploadBean>> childrenByGroup = new HashMap<>();
    /**
     * Group order comes from this list, because a HashMap keeps none. It must hold as many keys as
     * the map, since getGroupCount uses the map size.
     */
    private List<String> groupKeys = new ArrayList<>();
    private Context context;
    private OnPtoListenerClick listener;
    private String authKey;
    int groupPosition;
	int childPosition;

    public SpellExpandableListViewAdapter(Context context, Map<String, List<BSpellOrderUploadBean>> childrenByGroup, List<String> groupKeys, OnPtoListenerClick listener, String authKey) {
        this.context = context;
        this.childrenByGroup = childrenByGroup;
        this.groupKeys = groupKeys;
        this.listener = listener;
        this.authKey = authKey;
    }

    /**
     * 获取组的个数
     */
    @Override
    public int getGroupCount() {
        // Counts map entries, while the other methods index groupKeys, so the two must be the same
        // size.
        return childrenByGroup.size();
    }

    /**
     * 获取指定组中的子元素个数
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return childrenByGroup.get(groupKeys.get(groupPosition)).size();
    }

    /**
     * 获取指定组的数据
     */
    @Override
    public Object getGroup(int groupPosition) {
        // Returns the group's child list, not its key.
        return childrenByGroup.get(groupKeys.get(groupPosition));
    }

    /**
     * 获取指定组中的指定子元素数据
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childrenByGroup.get(groupKeys.get(groupPosition)).get(childPosition);
    }

    /**
     * 获取指定组的ID，这个组ID必须是唯一的
     */
    @Override
    public long getGroupId(int groupPosition) {
        // Group IDs are plain positions; because hasStableIds returns false, the list does not
        // rely on them across data changes.
        return groupPosition;
    }

    /**
     * 获取指定组中的指定子元素ID
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * 指示团体和儿童稳定的ID能力改变底层数据
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * 获取当前组的视图
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A given convertView is reused, and only a missing one is inflated from parent_item.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.parent_item, null);
        }

        TextView groupNameView = (TextView) convertView.findViewById(R.id.tv_group_name);
        ImageView arrowView = (ImageView) convertView.findViewById(R.id.iv_arrow);
        // An expanded group shows icon_affrim_down and a collapsed one shows icon_addrim_up.
        if (isExpanded) {
            arrowView.setImageResource(R.mipmap.icon_affrim_down);
        } else {
            arrowView.setImageResource(R.mipmap.icon_addrim_up);
        }

        groupNameView.setText(StringUtil.setColor(context, groupKeys.get(groupPosition), groupNameView.getCurrentTextColor()));
        return convertView;
    }

    /**
     * 获取子元素的视图
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
    	this.groupPosition = groupPosition;
    	this.childPosition = childPosition;
        final ChildHolder holder;
        // The ChildHolder is stored as the view tag, so recycled child views skip the findViewById
        // calls.
        if (convertView == null) {
            holder = new ChildHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_spell_receipt, null);
            holder.titleView =  convertView.findViewById(R.id.tvTitle);
            holder.defaultPtoView =  convertView.findViewById(R.id.ivDefaultPto);
            holder.detailView =  convertView.findViewById(R.id.ivDetail);
            holder.ptoImage =  convertView.findViewById(R.id.ivPto);
            holder.alreadyPtoLayout =  convertView.findViewById(R.id.rlAlreadyPto);
            holder.numView =  convertView.findViewById(R.id.tvNum);
            holder.bottomLine = convertView.findViewById(R.id.bottomLine);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        // Both upload controls are checked against the ORDER integer resource and authKey, with
        // flag 1048576L for the upload button and 2097152L for the photo layout.
        holder.defaultPtoView.setAuth(context.getResources().getInteger(R.integer.ORDER),1048576L, authKey);
        holder.alreadyPtoLayout.setAuth(context.getResources().getInteger(R.integer.ORDER),2097152L, authKey);

        // getUrl may return null or an empty list; both branches treat that as nothing uploaded.
        List<UploadItemBean.UriBean> list = childrenByGroup.get(groupKeys.get(groupPosition)).get(childPosition).getUrl();

        holder.defaultPtoView.setImageResource(R.mipmap.icon_upload);
        // The key text is compared with the third key, so groupKeys needs at least three entries
        // or get(2) throws. Any group whose key has the same text as the third one also takes this
        // branch.
        if (groupKeys.get(groupPosition).equals(groupKeys.get(2))) {
			holder.detailView.setVisibility(View.GONE);
			if (list != null && list.size() > 0) {
				// Only the last URL's image is shown; in this group the count and the upload
				// button are hidden while a photo exists.
				UploadItemBean.UriBean item = list.get(list.size() - 1);
                NetCommon.imageLoader(context, item.getUrl(), holder.ptoImage, R
                        .mipmap.icon_loading, R.mipmap.icon_loadfail);
                holder.numView.setVisibility(View.GONE);
                holder.alreadyPtoLayout.setVisibility(View.VISIBLE);
                holder.defaultPtoView.setVisibility(View.GONE);
            } else {
						holder.alreadyPtoLayout.setVisibility(View.GONE);

						holder.defaultPtoView.setVisibility(View.VISIBLE);

					}
		} else {
            // Other groups show the last image with the total count; for example, three URLs show
            // the third image and "3". The upload and detail buttons stay visible either way.
            if (list != null && list.size() > 0) {
                holder.numView.setVisibility(View.VISIBLE);
                holder.alreadyPtoLayout.setVisibility(View.VISIBLE);
                UploadItemBean.UriBean item = list.get(list.size() - 1);
                NetCommon.imageLoader(context, item.getUrl(), holder.ptoImage, R.mipmap.icon_loading, R.mipmap.icon_loadfail);
                holder.numView.setText(list.size() + "");
            } else {
                holder.alreadyPtoLayout.setVisibility(View.GONE);
            }
            holder.defaultPtoView.setVisibility(View.VISIBLE);
            holder.detailView.setVisibility(View.VISIBLE);
        }

        holder.titleView.setText(StringUtil.setColor(context, childrenByGroup.get(groupKeys.get(groupPosition)).get(childPosition).getTitle(), holder.titleView.getCurrentTextColor()));
        // Listeners are recreated on every bind with that call's positions, so a recycled view
        // reports the child it currently shows.
        holder.defaultPtoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(groupPosition, childPosition);
            }
        });
        holder.alreadyPtoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onShowPhoto(groupPosition, childPosition);
            }
        });
        holder.detailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onShowDetail(groupPosition, childPosition);
            }
        });

        return convertView;
    }

    /**
     * 指定位置上的子元素是否可选中
     */

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child reports itself selectable, whatever its group or position.
        return true;
    }

    class GroupHolder {
        public TextView groupNameView;
        public ImageView arrowView;
    }

    class ChildHolder {
        public TextView titleView;
        public ImageView ptoImage;
        public AuthorityImageView defaultPtoView;
        public TextView numView;
        public AuthorityRelativeLayout alreadyPtoLayout;
        public ImageView detailView;
        public View bottomLine;
    }

    /**
     * onItemClick comes from the upload button, onShowPhoto from the photo layout and onShowDetail
     * from the detail button, each with the positions of the child that was bound.
     */
    public interface OnPtoListenerClick {
    	public void onItemClick(int groupPosition, int childPosition);

    	public void onShowPhoto(int groupPosition, int childPosition);

    	public void onShowDetail(int groupPosition, int childPosition);
    }
}
