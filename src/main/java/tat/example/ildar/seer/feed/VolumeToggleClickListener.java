/*
 * One click listener serving two screens, chosen by mode. Mode 0 flips the feed activity's shared
 * volumeOn flag and applies mute or full volume to both the row's player and the activity's own
 * player. Any other mode opens a group message's content at a position chosen from its media
 * count. The adapter and item are held untyped and cast per mode, so each mode must be given
 * matching objects.
 */
package tat.example.ildar.seer.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class VolumeToggleClickListener implements View.OnClickListener {
    /**
     * Fixed at construction: 0 selects the feed volume branch and any other value the
     * group-message branch.
     */
    public final int mode;
    public final RecyclerView.Adapter holder;
    public final Object item;

    public VolumeToggleClickListener(RecyclerView.Adapter h, Object i, int m) {
        this.mode = m;
        this.holder = h;
        this.item = i;
    }

    @Override public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // A wrong pairing throws ClassCastException here, since mode 0 needs a FeedAdapter
                // as holder and a MessageViewHolder as item.
                Feed_Posts_List_Activity.FeedAdapter adapter = (Feed_Posts_List_Activity.FeedAdapter) holder;
                Feed_Posts_List_Activity activity = adapter.activity;
                Feed_Posts_List_Activity.FeedAdapter.MessageViewHolder messageHolder = (Feed_Posts_List_Activity.FeedAdapter.MessageViewHolder) item;
                // volumeOn belongs to the whole activity, so one row's toggle changes the state
                // every row reads. Volume 0f mutes and 1f is full, and each player is skipped when
                // it is absent.
                if (activity.volumeOn) {
                    activity.volumeOn = false;
                    messageHolder.volumeButton.setBackgroundResource(R.drawable.ic_baseline_volume_off_24);
                    StyledPlayerView hv = messageHolder.playerView;
                    if (hv.getPlayer() != null) hv.getPlayer().setVolume(0f);
                    if (activity.playerView != null && activity.playerView.getPlayer() != null) activity.playerView.getPlayer().setVolume(0f);
                } else {
                    messageHolder.volumeButton.setBackgroundResource(R.drawable.ic_baseline_volume_up_24);
                    activity.volumeOn = true;
                    StyledPlayerView hv = messageHolder.playerView;
                    if (hv.getPlayer() != null) hv.getPlayer().setVolume(1f);
                    if (activity.playerView != null && activity.playerView.getPlayer() != null) activity.playerView.getPlayer().setVolume(1f);
                }
                break;
            }
            default: {
                // For a non-zero mode, the holder must be a MessageItemHolder and the item a
                // MessageItem, or these casts throw ClassCastException.
                Group_Messages_List_Activity.MessageItemHolder groupHolder = (Group_Messages_List_Activity.MessageItemHolder) holder;
                Group_Messages_List_Activity.MessageItem mi = (Group_Messages_List_Activity.MessageItem) item;
                // A media count of 7 opens image 5, 8 opens image 6, and every other count image 7.
                if (mi.mediaCount == 7) {
                    Group_Messages_List_Activity.openContent(groupHolder.activity, mi.messageId, 5, mi.mediaCount, mi.blurFlags, mi.mediaServer, mi.videoFlags);
                } else if (mi.mediaCount == 8) {
                    Group_Messages_List_Activity.openContent(groupHolder.activity, mi.messageId, 6, mi.mediaCount, mi.blurFlags, mi.mediaServer, mi.videoFlags);
                } else {
                    Group_Messages_List_Activity.openContent(groupHolder.activity, mi.messageId, 7, mi.mediaCount, mi.blurFlags, mi.mediaServer, mi.videoFlags);
                }
                break;
            }
        }
    }
}
