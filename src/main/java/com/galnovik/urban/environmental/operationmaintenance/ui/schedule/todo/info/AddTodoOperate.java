/*
 * Runs the network calls behind the add-task and task-detail screens and reports each outcome
 * through the AddTodoCallback given to the constructor. Saving a task is a three-stage chain:
 * upload pictures, then upload other files, then post the task as JSON. Each stage starts from the
 * previous stage's onFinish, and the returned object names are stored in the request bean along
 * the way. The task-action methods pick an endpoint from an integer type. Finishing with photos
 * uploads them first and then sends the first uploaded name. Every method but getPeopleByPro shows
 * the given loading dialog while it runs, and failures show toasts, except in getTodoInfo, which
 * reports null instead.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.todo.info;

import com.blankj.utilcode.util.CollectionUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;
import com.mcxtzhang.indexlib.bean.om.AddTodoRequestBean;
import com.mcxtzhang.indexlib.bean.om.OmPeopleListBean;
import com.mcxtzhang.indexlib.bean.om.ToDoInfoBean;
import com.mcxtzhang.indexlib.bean.om.UploadFileBean;
import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.ui.choice.MultipleChoiceBean;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.ts.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddTodoOperate {
    /**
     * Receives every reported result. It must be non-null, since the reply handlers call it
     * without a check.
     */
    private AddTodoCallback addTodoCallback;

    public AddTodoOperate(AddTodoCallback addTodoCallback) {
        this.addTodoCallback = addTodoCallback;
    }

    public void getPeopleByPro() {
        HttpParams params = new HttpParams();
        // Uses the user's current project id at call time, so the people offered belong to the
        // project in use.
        params.put("projectId", OmUserUtils.getUserCurrentProject().getId());
        OmHttpUtils.post(params, OmHttpApi.GET_PEOPLE_BYPRO, new OmHttpCallBack<OmPeopleListBean>(OmPeopleListBean.class) {
            @Override
            public void onRequestSucceed(OmPeopleListBean bean) {
                List<OmPeopleListBean.DataBean> data = bean.getData();
                List<MultipleChoiceBean> multipleChoiceBeanList = new ArrayList<>();
                // A null or empty reply still triggers a callback, with an empty list. A request
                // failure only shows a toast and does not call resultPeopleList.
                if (CollectionUtils.isNotEmpty(data)) {
                    for (OmPeopleListBean.DataBean dataBean : data) {
                        // Each person becomes one choice built from full name and user id, in the
                        // server's order.
                        multipleChoiceBeanList.add(new MultipleChoiceBean(dataBean.getFullName(), dataBean.getUserId()));
                    }
                }
                addTodoCallback.resultPeopleList(multipleChoiceBeanList);
            }

            @Override
            public void onRequestFail(String message) {
                ToastUtils.show(message);
            }
        });
    }

    public void saveTodoBean(LoadingDialog.Builder builder, AddTodoRequestBean addTodoRequestBean, List<File> pictureFileList, List<File> fileList) {
        // pictureFileList and fileList must be non-null, since both failure handlers call isEmpty
        // on them. The dialog is shown once, at the start of this upload, and is dismissed only by
        // the final post's onFinish or by a failure handler.
        OmHttpUtils.uploadFiles(pictureFileList, OmHttpApi.FILE_UPLOAD, new OmHttpCallBack<UploadFileBean>(UploadFileBean.class) {
            // Set by onRequestFail to stop the chain. onFinish reads it, so the chain needs
            // onRequestFail or onRequestSucceed to run before onFinish.
            private boolean uploadFailed;

            @Override
            public void onStart(Request<UploadFileBean, ? extends Request> request) {
                super.onStart(request);
                builder.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after either success or failure of the picture upload. After a real failure
                // it returns here, skipping the file upload and the save, because that failure has
                // already been reported.
                if (uploadFailed) return;
                OmHttpUtils.uploadFiles(fileList, OmHttpApi.FILE_UPLOAD, new OmHttpCallBack<UploadFileBean>(UploadFileBean.class) {
                    // This flag belongs to the file stage and shadows the picture stage's flag, so
                    // each stage's check sees only its own failure.
                    private boolean uploadFailed;

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (uploadFailed) return;
                        // The bean is serialized only at this point, after both uploads have had
                        // the chance to set images and files, so the JSON carries the uploaded
                        // names.
                        OmHttpUtils.post(new Gson().toJson(addTodoRequestBean), OmHttpApi.ADD_TODO_LIST, new OmHttpCallBack<OmBaseResultBean>(OmBaseResultBean.class) {
                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // Closes the dialog that the picture stage opened, on success and
                                // on failure alike.
                                builder.dismiss();
                            }

                            @Override
                            public void onRequestSucceed(OmBaseResultBean bean) {
                                ToastUtils.show("新增任务成功");
                                addTodoCallback.saveRsult(true);
                            }

                            @Override
                            public void onRequestFail(String message) {
                                ToastUtils.show(message);
                                addTodoCallback.saveRsult(false);
                            }
                        });
                    }

                    @Override
                    public void onRequestSucceed(UploadFileBean bean) {
                        // Only a non-empty name list replaces the files field; an empty reply
                        // leaves the field as the caller set it.
                        if (bean != null && bean.getData() != null && bean.getData().size() > 0)
                            addTodoRequestBean.setFiles(bean.getData());
                    }

                    @Override
                    public void onRequestFail(String message) {
                        // An empty upload fails; the task is then saved without files.
                        if (fileList.isEmpty()) return;
                        uploadFailed = true;
                        builder.dismiss();
                        ToastUtils.show(message);
                        addTodoCallback.saveRsult(false);
                    }
                });
            }

            @Override
            public void onRequestSucceed(UploadFileBean bean) {
                // Only a non-empty name list replaces the images field; an empty reply leaves the
                // field unchanged.
                if (bean != null && bean.getData() != null && bean.getData().size() > 0)
                    addTodoRequestBean.setImages(bean.getData());
            }

            @Override
            public void onRequestFail(String message) {
                // An empty upload fails; the task is then saved without pictures.
                if (pictureFileList.isEmpty()) return;
                uploadFailed = true;
                builder.dismiss();
                ToastUtils.show(message);
                addTodoCallback.saveRsult(false);
            }
        });
    }

    public void getTodoInfo(LoadingDialog.Builder builder, int itemType, String id) {
        HttpParams params = new HttpParams();
        // itemType is sent as type and id as upcomingId.
        params.put("type", itemType);
        params.put("upcomingId", id);
        OmHttpUtils.get(params, OmHttpApi.GET_TODO_INFO, new OmHttpCallBack<ToDoInfoBean>(ToDoInfoBean.class) {
            @Override
            public void onStart(Request<ToDoInfoBean, ? extends Request> request) {
                super.onStart(request);
                builder.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                builder.dismiss();
            }

            @Override
            public void onRequestSucceed(ToDoInfoBean bean) {
                addTodoCallback.resultTodoInfo(bean.getData());
            }

            @Override
            public void onRequestFail(String message) {
                // A failed lookup is reported as null with no toast, so resultTodoInfo must handle
                // null.
                addTodoCallback.resultTodoInfo(null);
            }
        });
    }

    public void controlTodoInfo(LoadingDialog.Builder builder, int itemType, String taskId) {
        HttpParams params = new HttpParams();
        params.put("taskId", taskId);
        // Types 1 and 2 both go to the accept endpoint, with bus set to the type and an empty
        // reason. For example, itemType 2 sends taskId, bus=2 and reason="" to
        // CONTROL_TODO_ACCEPT. Types 3 and 4 send only taskId, to the finish and stop endpoints.
        // Any other type also sends only taskId, to the accept endpoint.
        if (itemType == 1) {
            params.put("bus", 1);
            params.put("reason", "");
        } else if (itemType == 2) {
            params.put("bus", 2);
            params.put("reason", "");
        }
        String url = OmHttpApi.CONTROL_TODO_ACCEPT;
        if (itemType == 3) {
            url = OmHttpApi.CONTROL_TODO_FINISH;
        } else if (itemType == 4) {
            url = OmHttpApi.CONTROL_TODO_STOP;
        }
        OmHttpUtils.post(params, url, new OmHttpCallBack<OmBaseResultBean>(OmBaseResultBean.class) {
            @Override
            public void onStart(Request<OmBaseResultBean, ? extends Request> request) {
                super.onStart(request);
                builder.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                builder.dismiss();
            }

            @Override
            public void onRequestSucceed(OmBaseResultBean bean) {
                // On success the callback runs before the toast; on failure the toast comes first,
                // then false is reported.
                addTodoCallback.resultControldBack(true);
                ToastUtils.show("操作成功");
            }

            @Override
            public void onRequestFail(String message) {
                ToastUtils.show(message);
                addTodoCallback.resultControldBack(false);
            }
        });
    }

    public void controlTodoInfoFinish(LoadingDialog.Builder builder, String taskId, ArrayList<String> selectImageList, String remarks) {
        // The dialog is shown here directly rather than in onStart, so every path below must
        // dismiss it, either through a finish request's onFinish or in an upload failure branch.
        builder.show();
        // With no images, only remark and taskId are sent to the finish endpoint.
        if (selectImageList == null || selectImageList.size() == 0) {
            HttpParams params = new HttpParams();
            params.put("remark", remarks);
            params.put("taskId", taskId);
            OmHttpUtils.get(params, OmHttpApi.CONTROL_TODO_FINISH, new OmHttpCallBack<OmBaseResultBean>(OmBaseResultBean.class) {
                @Override
                public void onFinish() {
                    super.onFinish();
                    builder.dismiss();
                }

                @Override
                public void onRequestSucceed(OmBaseResultBean bean) {
                    addTodoCallback.resultControldBack(true);
                    ToastUtils.show("操作成功");
                }

                @Override
                public void onRequestFail(String message) {
                    ToastUtils.show(message);
                    addTodoCallback.resultControldBack(false);
                }
            });
        } else {
            // Every selected path is uploaded, but only the first name the server returns is sent
            // as obsName. For three photos that return three names, the second and third names are
            // not sent.
            List<File> fileList = new ArrayList<>();
            for (String path : selectImageList
            ) {
                fileList.add(new File(path));
            }
            OmHttpUtils.uploadFiles(fileList, OmHttpApi.FILE_UPLOAD, new OmHttpCallBack<UploadFileBean>(UploadFileBean.class) {
                @Override
                public void onRequestSucceed(UploadFileBean bean) {
                    // An upload reply with no names is treated as a failure: the dialog is
                    // dismissed, a fixed upload-failure toast is shown and false is reported.
                    if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                        HttpParams params = new HttpParams();
                        params.put("obsName", bean.getData().get(0));
                        params.put("remark", remarks);
                        params.put("taskId", taskId);
                        OmHttpUtils.get(params, OmHttpApi.CONTROL_TODO_FINISH, new OmHttpCallBack<OmBaseResultBean>(OmBaseResultBean.class) {
                            @Override
                            public void onFinish() {
                                super.onFinish();
                                builder.dismiss();
                            }

                            @Override
                            public void onRequestSucceed(OmBaseResultBean bean) {
                                addTodoCallback.resultControldBack(true);
                                ToastUtils.show("操作成功");
                            }

                            @Override
                            public void onRequestFail(String message) {
                                ToastUtils.show(message);
                                addTodoCallback.resultControldBack(false);
                            }
                        });
                    } else {
                        builder.dismiss();
                        ToastUtils.show("文件上传失败");
                        addTodoCallback.resultControldBack(false);
                    }
                }

                @Override
                public void onRequestFail(String message) {
                    // Upload failure ends here; no finish request is sent.
                    builder.dismiss();
                    ToastUtils.show(message);
                    addTodoCallback.resultControldBack(false);
                }
            });
        }

    }
}
