/*
 * Keeps a pool of Frame objects that all share one width and height. all holds every frame the
 * pool owns, available holds those ready to hand out, and allocated counts all. acquire takes the
 * first available frame, and recycle paints a frame opaque black, resets it and returns it to
 * available. close stops both until resize reopens the pool. resize rebuilds every frame when the
 * size changes, and otherwise adds or trims frames to reach the requested count.
 */
package com.zennetec.analytics;

import java.util.ArrayList;
import java.util.List;

final class BitmapPool
{

    BitmapPool(int frameCount, int width, int height)
    {
        available = new ArrayList();
        all = new ArrayList();
        closed = false;
        initialize(frameCount, width, height);
    }

    private synchronized void addFrame(int width, int height)
    {
        Frame frame = new Frame(width, height);
        available.add(frame);
        all.add(frame);
        allocated++;
    }

    private synchronized void initialize(int quantity, int width, int height)
    {
        allocated = 0;
        closed = false;
        this.width = width;
        this.height = height;
        for(int i = 0; i < quantity; i++) {
            addFrame(this.width, this.height);
        }
    }

    private synchronized void destroy()
    {
        close();
        for(int i = 0; i < all.size(); i++)
        {
            Frame frame = (Frame)all.get(i);
            frame.release();
        }

        all.clear();
        allocated = 0;
    }

    synchronized void close()
    {
        // If allocated differs from available.size(), frames are still out with callers at close
        // time. This is logged unless the pool is already closed.
        if(allocated != available.size() && !closed) {
            Logger.log(1, Config.decodeString(""));
        }
        available.clear();
        closed = true;
    }

    /**
     * Adds one more frame of the current size, taking the pool's lock through addFrame.
     */
    void grow()
    {
        addFrame(width, height);
    }

    synchronized void resize(int quantity, int width, int height)
    {
        if(width != this.width || height != this.height)
        {
            Logger.log(1, ScreenTracker.decryptString(""));
            destroy();
            initialize(quantity, width, height);
        } else
        {
            // With the same size, every owned frame becomes available again, including any still
            // held by callers, and the pool reopens.
            available.clear();
            closed = false;
            available.addAll(all);
            if(quantity != allocated)
            {
                if(quantity > allocated)
                {
                    // For example, allocated 4 and quantity 6 adds 2 frames, while allocated 6 and
                    // quantity 4 releases 2.
                    int missing = quantity - allocated;
                    Logger.logFormat(1, Config.decodeString(""), missing);
                    for(int k = 0; k < missing; k++) {
                        addFrame(this.width, height);
                    }

                } else
                {
                    int excess = allocated - quantity;
                    Logger.logFormat(1, ScreenTracker.decryptString(""), excess);
                    // Because available now matches all in order, the frames removed are the first
                    // excess ones. With excess 2, index 1 goes first and then index 0.
                    for(int i = excess; i > 0;)
                    {
                        Frame frame = (Frame)available.get(i - 1);
                        available.remove(frame);
                        all.remove(frame);
                        frame.release();
                        i--;
                        allocated--;
                    }

                }
            }
        }
    }

    /**
     * Returns null instead of waiting when the pool is closed or empty, so callers must check the
     * result.
     */
    synchronized Frame acquire()
        throws Exception
    {
        if(closed)
        {
            Logger.log(2, ScreenTracker.decryptString(""));
            return null;
        }
        if(available.isEmpty())
        {
            Logger.log(2, Config.decodeString(""));
            return null;
        } else
        {
            return (Frame)available.remove(0);
        }
    }

    synchronized void recycle(Frame frame)
    {
        // A frame offered after close is neither added back nor released.
        if(frame == null || closed)
        {
            return;
        } else
        {
            frame.getCanvas().drawColor(0xff000000);
            frame.reset();
            // The contains check stops a frame that is recycled twice from being handed out twice.
            if(!available.contains(frame)) {
                available.add(frame);
            }
            return;
        }
    }

    private List available;
    private List all;
    private int allocated;
    private boolean closed;
    private int width;
    private int height;
}
