/*
 * Swipe handling for order rows. ItemTouchHelper calls these hooks, and only
 * OrdersAdapter.OrderViewHolder rows respond, moving just their foreground view while the rest of
 * the row stays put. Horizontal offsets are clamped to zero or below, so the foreground only
 * slides left. While the row is drawn, the listener gets the current offset, plus a signal
 * whenever the row is near its resting place. When a swipe completes, the listener gets the
 * direction and the adapter position.
 */
package com.zenrotia.ui.orders.list;

import android.graphics.Canvas;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback {
    boolean mDraggable = false;

    /**
     * Must not be null, because onChildDrawOver and onSwiped call it without a check.
     */
    private final RecyclerItemTouchHelperListener listener;

    public RecyclerItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Accepts moves only for order rows. getMovementFlags gives no drag directions, though, so
        // no drag starts.
        if (viewHolder != null && viewHolder instanceof OrdersAdapter.OrderViewHolder) {
            return true;
        }
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder != null) {
            if (viewHolder instanceof OrdersAdapter.OrderViewHolder) {
                final RelativeLayout foregroundView = ((OrdersAdapter.OrderViewHolder) viewHolder).getViewForeground();
                getDefaultUIUtil().onSelected(foregroundView);
            }
        }
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Positive offsets are dropped, so a rightward drag leaves the foreground in place. For
        // example, dX 35 draws at 0, while dX -80 draws at -80.
        if (dX > 0) {
            dX = 0;
        }
        if (viewHolder != null) {
            if (viewHolder instanceof OrdersAdapter.OrderViewHolder) {
                // notify the listener that the item is being swiped
                listener.onSwiping(viewHolder, dX);
                // Within 10 px of rest, including the clamped rightward case, the row counts as
                // back at its start. For example, dX -6 triggers the callback and dX -11 does not.
                // It fires on every redraw in that range, not just once.
                if (dX >= -10) {
                    listener.onStartPosition(viewHolder);
                }
                // Get the foreground view of the item
                final RelativeLayout foregroundView = ((OrdersAdapter.OrderViewHolder) viewHolder).getViewForeground();
                // Draw only the foreground view, shifted horizontally
                getDefaultUIUtil().onDrawOver(c, recyclerView, foregroundView, dX, 0, actionState, isCurrentlyActive);
            }
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder != null) {
            if (viewHolder instanceof OrdersAdapter.OrderViewHolder) {
                // Get the foreground view of the item
                final RelativeLayout foregroundView = ((OrdersAdapter.OrderViewHolder) viewHolder).getViewForeground();
                // Clear the view from the ui wrappers
                getDefaultUIUtil().clearView(foregroundView);
            }
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Uses the same clamping as onChildDrawOver but for the draw pass beneath the children. dY
        // is forced to 0, so only horizontal motion shows.
        if (dX > 0) {
            dX = 0;
        }
        if (viewHolder != null) {
            if (viewHolder instanceof OrdersAdapter.OrderViewHolder) {
                final RelativeLayout foregroundView = ((OrdersAdapter.OrderViewHolder) viewHolder).getViewForeground();
                getDefaultUIUtil().onDraw(c, recyclerView, foregroundView, dX, 0, actionState, isCurrentlyActive);
            }
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (viewHolder != null) {
            if (viewHolder instanceof OrdersAdapter.OrderViewHolder) {
                // The position is read at completion time. getAdapterPosition can be
                // RecyclerView.NO_POSITION if the item has meanwhile left the adapter.
                listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
            }
        }
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Overrides SimpleCallback's flags, so the directions given to the constructor have no
        // effect. Dragging is off, and swipes are allowed horizontally only.
        return makeMovementFlags(0, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    public void setDraggable(boolean draggable) {
        mDraggable = draggable;
    }

    /**
     * Host callbacks. onSwiping gets every frame's clamped offset, onStartPosition fires near
     * rest, and onSwiped fires once per completed swipe.
     */
    public interface RecyclerItemTouchHelperListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);

        void onStartPosition(RecyclerView.ViewHolder viewHolder);

        void onSwiping(RecyclerView.ViewHolder viewHolder, float dX);
    }
}
