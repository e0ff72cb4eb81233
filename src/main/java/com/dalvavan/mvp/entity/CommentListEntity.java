/*
 * Models a comment-list response as nested data holders: the top-level data wraps a count and a
 * PostsCommentList, whose list holds top-level comments, each carrying its own list of ReplyList
 * items. Each level is filled only through setters and read back through getters that return the
 * stored values unchanged, so any list or object may be null and any number 0 when never set. The
 * counts sit beside the lists and are set separately; nothing here derives one from the other.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class CommentListEntity extends BaseErrorEntity {


    /**
     * Null until setData; a caller walking data, then getPostsCommentList, then getList must check
     * each level, since any of them may be missing.
     */
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Pairs a total count with the list wrapper; the two are independent fields.
     */
    public static class DataEntity {
        /**
         * Set on its own, not computed from the list, so it can differ from list.size(), for
         * example 12 here while the list holds 10 items.
         */
        int postsCommentCount;
        PostsCommentList postsCommentList;

        public int getPostsCommentCount() {
            return postsCommentCount;
        }

        public void setPostsCommentCount(int postsCommentCount) {
            this.postsCommentCount = postsCommentCount;
        }

        public PostsCommentList getPostsCommentList() {
            return postsCommentList;
        }

        public void setPostsCommentList(PostsCommentList postsCommentList) {
            this.postsCommentList = postsCommentList;
        }

        public static class PostsCommentList {
            /**
             * Inside this class the name List means the nested List class below, which shadows
             * java.util.List, so this is an ArrayList of comment items, not an ArrayList of lists.
             */
            ArrayList<List> list;

            public ArrayList<List> getList() {
                return list;
            }

            public void setList(ArrayList<List> list) {
                this.list = list;
            }

            /**
             * One top-level comment; its author fields (accountId, nickName and the three label
             * ints) mirror those of ReplyList, and its replies live in commentCommentList.
             */
            public static class List {

                String id;
                String accountId;
                /**
                 * The three label ints read 0 when unset; this class attaches no meaning to any
                 * value and only stores it.
                 */
                int principalLabel;
                int identifyLabel;
                int memberShipLabel;
                String nickName;
                String content;
                /**
                 * Stored as given and not recomputed from isThumbsUp, so changing that flag
                 * locally leaves this number unchanged unless it is set as well.
                 */
                int thumbsUpQuantity;
                /**
                 * The is* fields are ints, not booleans, so callers compare them with numbers;
                 * when unset they read 0.
                 */
                int isThumbsUp;
                int isAuthor;
                int isAuthorReply;
                /**
                 * Null when unset rather than empty; check before iterating.
                 */
                ArrayList<String> pictureUrlList;
                String fileUrl;
                /**
                 * Reply count kept apart from commentCommentList, which may hold a different
                 * number of items; the getter returns this stored count, never the list size.
                 */
                int commentCommentCount;
                ArrayList<ReplyList> commentCommentList;
                /**
                 * A primitive long, so it reads 0 when unset; the class records no unit or time
                 * zone for it.
                 */
                long createTime;
                /**
                 * Uses QaEntity's StarAtDTO, the same element type as ReplyList.starAtList, so
                 * both comment levels share one element type.
                 */
                ArrayList<QaEntity.DataEntity.List.StarAtDTO> starAtList;

                /**
                 * Returns the stored list itself, or null; edits through it change this comment.
                 */
                public ArrayList<ReplyList> getCommentCommentList() {
                    return commentCommentList;
                }

                public void setCommentCommentList(ArrayList<ReplyList> commentCommentList) {
                    this.commentCommentList = commentCommentList;
                }

                public String getAccountId() {
                    return accountId;
                }

                public void setAccountId(String accountId) {
                    this.accountId = accountId;
                }


                /**
                 * Returns the stored count, not commentCommentList.size().
                 */
                public int getCommentCommentCount() {
                    return commentCommentCount;
                }

                public void setCommentCommentCount(int commentCommentCount) {
                    this.commentCommentCount = commentCommentCount;
                }


                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }


                public long getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public String getFileUrl() {
                    return fileUrl;
                }

                public void setFileUrl(String fileUrl) {
                    this.fileUrl = fileUrl;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public int getIdentifyLabel() {
                    return identifyLabel;
                }

                public void setIdentifyLabel(int identifyLabel) {
                    this.identifyLabel = identifyLabel;
                }

                public int getIsAuthor() {
                    return isAuthor;
                }

                public void setIsAuthor(int isAuthor) {
                    this.isAuthor = isAuthor;
                }

                public int getIsAuthorReply() {
                    return isAuthorReply;
                }

                public void setIsAuthorReply(int isAuthorReply) {
                    this.isAuthorReply = isAuthorReply;
                }

                public int getIsThumbsUp() {
                    return isThumbsUp;
                }

                public void setIsThumbsUp(int isThumbsUp) {
                    this.isThumbsUp = isThumbsUp;
                }

                public int getMemberShipLabel() {
                    return memberShipLabel;
                }

                public void setMemberShipLabel(int memberShipLabel) {
                    this.memberShipLabel = memberShipLabel;
                }

                public String getNickName() {
                    return nickName;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public ArrayList<String> getPictureUrlList() {
                    return pictureUrlList;
                }

                public void setPictureUrlList(ArrayList<String> pictureUrlList) {
                    this.pictureUrlList = pictureUrlList;
                }

                public int getPrincipalLabel() {
                    return principalLabel;
                }

                public void setPrincipalLabel(int principalLabel) {
                    this.principalLabel = principalLabel;
                }

                public ArrayList<QaEntity.DataEntity.List.StarAtDTO> getStarAtList() {
                    return starAtList;
                }

                public void setStarAtList(ArrayList<QaEntity.DataEntity.List.StarAtDTO> starAtList) {
                    this.starAtList = starAtList;
                }

                public int getThumbsUpQuantity() {
                    return thumbsUpQuantity;
                }

                public void setThumbsUpQuantity(int thumbsUpQuantity) {
                    this.thumbsUpQuantity = thumbsUpQuantity;
                }

                /**
                 * One reply under a comment: besides its author fields it names the account
                 * replied to through replyAccountId and replyNickName, and unlike List it has no
                 * isAuthorReply flag and no nested replies, so the tree stops at two levels.
                 */
                public static class ReplyList {

                    String id;
                    String accountId;
                    int principalLabel;
                    int identifyLabel;
                    int memberShipLabel;
                    String nickName;
                    String content;
                    ArrayList<String> pictureUrlList;
                    String fileUrl;
                    /**
                     * Set independently of accountId; nothing here checks that the replied-to
                     * account differs from the author or that the id and nickname are filled
                     * together.
                     */
                    String replyAccountId;
                    String replyNickName;
                    /**
                     * Stored as given, like the comment-level count; changes to isThumbsUp don't
                     * update it.
                     */
                    int thumbsUpQuantity;
                    int isThumbsUp;
                    int isAuthor;
                    /**
                     * Primitive long, so it reads 0 when unset, matching List.createTime.
                     */
                    long createTime;

                    /**
                     * Null when unset; the same StarAtDTO element type as the comment level.
                     */
                    ArrayList<QaEntity.DataEntity.List.StarAtDTO> starAtList;

                    public String getAccountId() {
                        return accountId;
                    }

                    public void setAccountId(String accountId) {
                        this.accountId = accountId;
                    }

                    public String getContent() {
                        return content;
                    }

                    public void setContent(String content) {
                        this.content = content;
                    }

                    public long getCreateTime() {
                        return createTime;
                    }

                    public void setCreateTime(long createTime) {
                        this.createTime = createTime;
                    }

                    public String getFileUrl() {
                        return fileUrl;
                    }

                    public void setFileUrl(String fileUrl) {
                        this.fileUrl = fileUrl;
                    }

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public int getIdentifyLabel() {
                        return identifyLabel;
                    }

                    public void setIdentifyLabel(int identifyLabel) {
                        this.identifyLabel = identifyLabel;
                    }

                    public int getIsAuthor() {
                        return isAuthor;
                    }

                    public void setIsAuthor(int isAuthor) {
                        this.isAuthor = isAuthor;
                    }

                    public int getIsThumbsUp() {
                        return isThumbsUp;
                    }

                    public void setIsThumbsUp(int isThumbsUp) {
                        this.isThumbsUp = isThumbsUp;
                    }

                    public int getMemberShipLabel() {
                        return memberShipLabel;
                    }

                    public void setMemberShipLabel(int memberShipLabel) {
                        this.memberShipLabel = memberShipLabel;
                    }

                    public String getNickName() {
                        return nickName;
                    }

                    public void setNickName(String nickName) {
                        this.nickName = nickName;
                    }

                    public ArrayList<String> getPictureUrlList() {
                        return pictureUrlList;
                    }

                    public void setPictureUrlList(ArrayList<String> pictureUrlList) {
                        this.pictureUrlList = pictureUrlList;
                    }

                    public int getPrincipalLabel() {
                        return principalLabel;
                    }

                    public void setPrincipalLabel(int principalLabel) {
                        this.principalLabel = principalLabel;
                    }

                    /**
                     * Returns the stored replied-to account id, or null when the reply was built
                     * without one.
                     */
                    public String getReplyAccountId() {
                        return replyAccountId;
                    }

                    public void setReplyAccountId(String replyAccountId) {
                        this.replyAccountId = replyAccountId;
                    }

                    /**
                     * Read separately from getReplyAccountId, so a caller showing this name should
                     * not assume the id is present too.
                     */
                    public String getReplyNickName() {
                        return replyNickName;
                    }

                    public void setReplyNickName(String replyNickName) {
                        this.replyNickName = replyNickName;
                    }

                    /**
                     * Returns the stored list or null, never an empty substitute, unlike
                     * FavoriteListEntity.getData.
                     */
                    public ArrayList<QaEntity.DataEntity.List.StarAtDTO> getStarAtList() {
                        return starAtList;
                    }

                    public void setStarAtList(ArrayList<QaEntity.DataEntity.List.StarAtDTO> starAtList) {
                        this.starAtList = starAtList;
                    }

                    public int getThumbsUpQuantity() {
                        return thumbsUpQuantity;
                    }

                    public void setThumbsUpQuantity(int thumbsUpQuantity) {
                        this.thumbsUpQuantity = thumbsUpQuantity;
                    }
                }
            }
        }
    }
}
