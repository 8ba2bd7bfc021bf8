/*
 * Provides the game's social-network features on top of G.flatformNative and a game server. It
 * publishes a story, loads the player's own profile and friend list through query strings, and
 * exchanges progress, config data and friends' progress with the server by HTTP POST. Results
 * arrive in handler callbacks run through the given JCodeExecutor; these write into the shared
 * G.config and persist it with G.configSaver.save(). The calls depend on each other through that
 * state: requestMe sets userFacebookUid, sendProgress obtains divUid, and submitConfigData runs
 * only once divUid is nonzero. Avatars are copied into local files under fb/ by DownloadAsyncTask.
 */
package com.altero.group.common;

import com.divmob.jarvis.android.shared.JAFbRequestHandler;
import com.s.m.future.core.JAsyncTask;
import com.s.m.future.core.JCodeExecutor;
import com.s.m.future.file.JFileHandle;
import com.s.m.future.http.JHttpRequest;
import com.s.m.future.http.JHttpResponseHandler;
import com.s.m.future.log.JLogger;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static-only holder; the private constructor blocks instantiation.
 */
public class MyFb {
    private MyFb() {
    }

    /**
     * Copies each remote file to a local path on the given background executor and yields how many
     * copies finished; progress updates are ignored and completion only logs the count.
     */
    private static class DownloadAsyncTask extends JAsyncTask<String, Integer, Integer> {

        /**
         * Buffer size in bytes for each read from the network stream.
         */
        private static final int TEMPORARY_BYTE_ARRAY_SIZE = 2048;

        public DownloadAsyncTask(Executor executor, JCodeExecutor codeExecutor, String... arguments) {
            super(executor, codeExecutor, arguments);
        }

        @Override
        public Integer background(String... arguments) {
            // Declared outside the loop so the finally block can reach them.
            BufferedInputStream is = null;
            OutputStream os = null;
            int downloadedFileCount = 0;
            // arguments are pairs of (source url, local file path)
            for (int i = 0, len = arguments.length; i < len; i += 2) {
                // Counted up front and taken back in the catch, so the result is the number of
                // pairs that finished without any exception; a trailing url with no path throws
                // inside the try and is not counted.
                downloadedFileCount++;
                try {
                    URL url = new URL(arguments[i]);
                    is = new BufferedInputStream(url.openStream());
                    int nRead;
                    byte[] data = new byte[TEMPORARY_BYTE_ARRAY_SIZE];
                    os = JFileHandle.local(arguments[i + 1]).write(false);

                    // Copies in chunks of up to 2048 bytes until read returns -1 at end of stream.
                    while ((nRead = is.read(data)) != -1) {
                        os.write(data, 0, nRead);
                    }
                    JLogger.debug("dowloaded: ", arguments[i], " | ", arguments[i + 1]);
                } catch (Exception e) {
                    JLogger.error("Error while download file from url", e);
                    downloadedFileCount--;
                } finally {
                    // Failures while closing are only logged and do not change the count.
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (os != null) {
                            os.close();
                        }
                    } catch (IOException e) {
                        JLogger.error("Error while closing stream", e);
                    }
                }
            }
            return downloadedFileCount;
        }

        @Override
        public void updateProgress(Integer t) {

        }

        @Override
        public void done(Integer num) {
            JLogger.debug("download completed: " + num);
        }
    }

    /**
     * Friend record used both for server entries (uid, level and stars only) and for the merged
     * lists in G.config; completedLevelIndex is -1 and stars 0 when no progress is known.
     */
    public static class FriendInfo implements Comparable<FriendInfo> {
        public String uid, name, avatar;
        public int completedLevelIndex, stars;

        public FriendInfo() {
        }

        public FriendInfo(String uid, String name, String avatar, int completedLevelIndex, int stars) {
            this.uid = uid;
            this.name = name;
            this.avatar = avatar;
            this.completedLevelIndex = completedLevelIndex;
            this.stars = stars;
        }

        public FriendInfo(String uid, String name, String avatar) {
            this(uid, name, avatar, -1, 0);
        }

        /**
         * Orders by stars, highest first, with any value outside 1..3 treated as 1. Example: 3
         * stars against 0 stars gives a=3, b=1 and returns -2, so the 3-star friend sorts first; 0
         * and 1 stars compare equal.
         */
        @Override
        public int compareTo(FriendInfo another) {
            int a = stars, b = another.stars;
            if (a <= 0 || a > 3) a = 1;
            if (b <= 0 || b > 3) b = 1;
            return b - a;
        }

        /**
         * Matches on uid ignoring case, which lets indexOf pair a server entry with a friend-list
         * entry; a record with a null uid equals nothing, not even itself.
         */
        @Override
        public boolean equals(Object o) {
            if (o instanceof FriendInfo && uid != null)
                return uid.equalsIgnoreCase(((FriendInfo) o).uid);
            return false;
        }
    }

    /**
     * Sends a fixed share story through the platform layer; published runs only if the first
     * response element reads as a JSON object.
     */
    public static void publish(JCodeExecutor codeExecutor, final Runnable published) {
        G.flatformNative.fbPublish("Dragon vs Monsters", "Dragon vs Monsters", "Download Dragon vs Monsters", "market://details?id=game.dragon", "", new JAFbRequestHandler(codeExecutor) {
            @Override
            protected void sentOk(JSONArray respone) {
                try {
                    JLogger.debug("publish ok ", respone.getJSONObject(0));
                    if (published != null) published.run();
                } catch (JSONException e) {
                    JLogger.error("read json error", e);
                }
            }
        });
    }

    /**
     * Replaces G.config.allFriends with the uid, name and square picture of every friend, then
     * stamps lastGetFriends, saves the config and runs done. If a JSON read fails partway, the
     * list keeps the entries added so far, nothing is saved and done does not run.
     */
    public static void requestFriends(JCodeExecutor codeExecutor, final Runnable done) {
        JLogger.debug("fb: request friends");
        G.flatformNative.fbRequest("SELECT uid, name, pic_square FROM user WHERE uid IN (SELECT uid2 from friend WHERE uid1 = me())",
                new JAFbRequestHandler(codeExecutor) {
                    @Override
                    protected void sentOk(JSONArray result) {
                        try {
                            JLogger.debug("fb request respone: friends total: ", result.length());
                            G.config.allFriends.clear();
                            for (int i = 0, len = result.length(); i < len; i++) {
                                JSONObject obj = result.getJSONObject(i);
                                // get().toString() turns numeric uids into strings as well.
                                String uid = obj.get("uid").toString();
                                String name = obj.get("name").toString();
                                String avatar = obj.get("pic_square").toString();
                                JLogger.debug("fb friend: ", uid, " | ", name, " | ", avatar);
                                G.config.allFriends.add(new FriendInfo(uid, name, avatar));
                            }
                            G.config.lastGetFriends = System.currentTimeMillis();
                            G.configSaver.save();
                            if (done != null) done.run();
                        } catch (JSONException e) {
                            JLogger.error("read json error", e);
                        }
                    }
                });
    }

    /**
     * Reads the current user's own row, creates a DownloadAsyncTask for their picture into
     * fb/me.jpg, records their uid and runs loggedIn; a JSON error skips every step after it,
     * including the callback.
     */
    public static void requestMe(JCodeExecutor codeExecutor, final Runnable loggedIn) {
        G.flatformNative.fbRequest("SELECT uid, name, pic_square FROM user WHERE uid = me()",
                new JAFbRequestHandler(codeExecutor) {
                    @Override
                    protected void sentOk(JSONArray result) {
                        try {
                            JSONObject obj = result.getJSONObject(0);
                            JLogger.debug("request user ok: ", obj);
                            new DownloadAsyncTask(G.backgroundExecutorService, codeExecutor,
                                    obj.get("pic_square").toString(), "fb/me.jpg");
                            G.config.userFacebookUid = obj.get("uid").toString();
                            if (loggedIn != null) loggedIn.run();
                        } catch (JSONException e) {
                            JLogger.error("read json error", e);
                        }
                    }
                });
    }

    /**
     * Only when logged in, posts the player's id, last completed level and that level's stars. A
     * 200 reply whose first integer is at least 0 counts as success, and its optional second
     * integer becomes G.config.divUid, which submitConfigData needs to be nonzero. Example: a body
     * of "0 57" sets divUid to 57, while "0" alone sets it to 0.
     */
    public static void sendProgress(JCodeExecutor codeExecutor) {
        if (G.config.loggedInFacebook) {
            HashMap<String, Object> request = new HashMap<String, Object>();
            request.put("fbid", G.config.userFacebookUid);
            request.put("levelindex", G.config.getLastCompletedLevelIndex());
            request.put("points", G.config.getStarLevel(G.config.getLastCompletedLevelIndex()));
            JLogger.debug("fb send progress: ", "");
            JHttpRequest.post(G.backgroundExecutorService, "", request, new JHttpResponseHandler(codeExecutor) {
                @Override
                protected void run() {
                    // Transport failures and non-200 statuses leave divUid untouched.
                    if (!requestSuccess || responseCode != 200) {
                        JLogger.debug("can not send current playing progress to server");
                        return;
                    }
                    JLogger.debug("fb send progress response: ", response);
                    Scanner scan = new Scanner(response);
                    if (scan.hasNextInt() && scan.nextInt() >= 0) {
                        int devuid = 0;
                        try {
                            if (scan.hasNextInt()) devuid = scan.nextInt();
                        } catch (NumberFormatException e) {
                            JLogger.error("send progress response parse error", e);
                            scan.close();
                        }
                        JLogger.debug("fb send progress response: ", devuid);
                        G.config.divUid = devuid;
                        G.configSaver.save();
                    } else {
                        JLogger.debug("server error: " + response);
                    }
                    scan.close();
                }
            });
        }
    }

    /**
     * Uploads the serialized config when logged in, divUid is nonzero and at least 3,600,000 ms
     * (one hour) have passed since lastSubmitConfig. That stamp moves only on a successful reply,
     * so a failed upload is retried on the next call rather than an hour later.
     */
    public static void submitConfigData(JCodeExecutor codeExecutor) {
        long currentTime = System.currentTimeMillis();
        if (G.config.loggedInFacebook && G.config.divUid != 0 && (currentTime - G.config.lastSubmitConfig >= 60 * 60 * 1000)) {
            JLogger.debug("submit config data");
            HashMap<String, Object> request = new HashMap<String, Object>();
            request.put("uid", G.config.divUid);
            request.put("fbid", G.config.userFacebookUid);
            request.put("config", G.configSaver.getDataString());
            JHttpRequest.post(G.backgroundExecutorService, "", request, new JHttpResponseHandler(codeExecutor) {
                @Override
                protected void run() {
                    if (!requestSuccess || responseCode != 200) {
                        JLogger.debug("can not submit config data");
                        return;
                    }
                    Scanner scan = new Scanner(response);
                    if (scan.hasNextInt() && scan.nextInt() >= 0) {
                        G.config.lastSubmitConfig = System.currentTimeMillis();
                        JLogger.debug("submit config data ok");
                    } else {
                        JLogger.debug("submit config data server error: ", response);
                    }
                    scan.close();
                }
            });
        }
    }

    /**
     * Refreshes which friends also play and how far they got, at most every 30 minutes (1,800,000
     * ms) while logged in. When forced or when the friend list is stale, it reloads the list first
     * with contactServer as the callback and returns true; otherwise it contacts the server with
     * the cached list and returns false, as it also does when throttled. lastFriendsCheck advances
     * only after a successful merge, so failures retry on the next call.
     */
    public static boolean updateFriendsProgress(final JCodeExecutor codeExecutor, boolean forceUpdate) {
        long currentTime = System.currentTimeMillis();
        if (G.config.loggedInFacebook && (currentTime - G.config.lastFriendsCheck >= 30 * 60 * 1000)) {
            JLogger.debug("fb: update friends progress");
            // Filled by the server reply and read by updateFriendProgress; both closures share it.
            final ArrayList<FriendInfo> friendsFromServer = new ArrayList<FriendInfo>();
            // Each server entry found in allFriends by case-insensitive uid becomes a new
            // FriendInfo with the local name and avatar plus the server's level and stars; uids
            // unknown locally are dropped and the result is sorted by stars. Each match also
            // queues an (avatar url, fb/<uid>.jpg) pair for one download task.
            final Runnable updateFriendProgress = new Runnable() {
                @Override
                public void run() {
                    ArrayList<FriendInfo> allFriends = G.config.allFriends;
                    ArrayList<FriendInfo> friendsPlayed = G.config.friendsPlayed;
                    friendsPlayed.clear();
                    ArrayList<String> avatarPath = new ArrayList<String>();
                    for (FriendInfo friendInfo : friendsFromServer) {
                        int index = allFriends.indexOf(friendInfo);
                        if (index != -1) {
                            FriendInfo afriend = allFriends.get(index);
                            friendsPlayed.add(new FriendInfo(afriend.uid, afriend.name, afriend.avatar, friendInfo.completedLevelIndex, friendInfo.stars));
                            avatarPath.add(afriend.avatar);
                            avatarPath.add("fb/" + afriend.uid + ".jpg");
                        }
                    }
                    Collections.sort(friendsPlayed);
                    G.config.lastFriendsCheck = System.currentTimeMillis();
                    G.configSaver.save();
                    String[] aavatar = new String[avatarPath.size()];
                    avatarPath.toArray(aavatar);
                    new DownloadAsyncTask(G.backgroundExecutorService, codeExecutor, aavatar);
                }
            };
            final Runnable contactServer = new Runnable() {
                @Override
                public void run() {
                    JLogger.debug("fb: contact server for friends");
                    // Joins every cached uid with commas, e.g. uids 12 and 34 give "12,34"; the
                    // trailing comma is removed and an empty list sends an empty string.
                    StringBuilder frurl = new StringBuilder();
                    for (FriendInfo friend : G.config.allFriends) {
                        frurl.append(friend.uid).append(",");
                    }
                    if (frurl.length() > 0) frurl.deleteCharAt(frurl.length() - 1);
                    HashMap<String, Object> request = new HashMap<String, Object>();
                    request.put("friendlist", frurl.toString());
                    JLogger.debug("contact server for friend: ", "");
                    JHttpRequest.post(G.backgroundExecutorService, "", request, new JHttpResponseHandler(codeExecutor) {
                        @Override
                        protected void run() {
                            JLogger.debug("fb contact server for friends respone: ", response);
                            if (!requestSuccess || responseCode != 200) {
                                return;
                            }
                            Scanner scan = new Scanner(response);
                            // Expected body: a first line starting with a non-negative integer,
                            // then one line per playing friend as uid,level,stars.
                            if (scan.hasNextInt() && scan.nextInt() >= 0) {
                                // Skips the rest of the status line so the loop starts at the
                                // first friend line.
                                scan.nextLine();
                                friendsFromServer.clear();
                                try {

                                    while (scan.hasNextLine()) {
                                        String[] line = scan.nextLine().split(",");
                                        String uid = line[0];
                                        int level = 0, stars = 0;
                                        // A non-numeric level leaves both fields 0, a non-numeric
                                        // stars value leaves only stars 0, and the friend is still
                                        // added.
                                        try {
                                            level = Integer.parseInt(line[1]);
                                            stars = Integer.parseInt(line[2]);
                                        } catch (NumberFormatException ex) {
                                            JLogger.error("convert error", ex);
                                        }

                                        friendsFromServer.add(new FriendInfo(uid, null, null, level, stars));
                                        JLogger.debug("friend from server: ", uid, " | ", level);
                                    }
                                } catch (NoSuchElementException e) {
                                    JLogger.error("http response scanner error", e);
                                }
                                // Runs even after a scanner error, merging whatever friends were
                                // read.
                                updateFriendProgress.run();
                            } else {
                                JLogger.error("server error: ", response);
                            }
                            scan.close();
                        }
                    });
                }
            };
            // Five days is 432,000,000 ms, which still fits in an int, so the product does not
            // overflow.
            if (forceUpdate || (currentTime - G.config.lastGetFriends >= 5 * 24 * 60 * 60 * 1000))//five days
            {
                requestFriends(codeExecutor, contactServer);
                return true;
            } else {
                contactServer.run();
            }
        }
        return false;
    }
}
