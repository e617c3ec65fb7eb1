/*
 * Wraps each JsonPlaceHolder endpoint in an asynchronous fetch that hands the parsed body to a
 * listener the caller supplies. The constructor takes the JsonPlaceHolder from InitializeRetrofit;
 * each method then builds its Call, enqueues it and returns at once. A successful HTTP response
 * passes response.body() to onSuccess. A non-success status or a transport failure is only logged
 * and the listener is never called, so callers get no signal in those cases. List endpoints use
 * RequestListenerList, whose receiver must cast the elements; settings use the typed
 * RequestListener<Settings>.
 */
package com.ralrovex.turkishhome.BackEnd;

import android.content.Context;
import android.util.Log;

import com.ralrovex.turkishhome.Models.Exam;
import com.ralrovex.turkishhome.Models.Level;
import com.ralrovex.turkishhome.Models.Material;
import com.ralrovex.turkishhome.Models.Notification;
import com.ralrovex.turkishhome.Models.Settings;
import com.ralrovex.turkishhome.Models.Unit;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiSelect {
    private JsonPlaceHolder api;
    public ApiSelect(){
        // Resolved once per ApiSelect, and every call made through this instance uses that
        // interface.
        api = InitializeRetrofit.getInstance().getJsonPlaceHolder();
    }
    public void NotificationsGet(final Context context, final RequestListenerList callback) {
        // Element 0 of a new Throwable's stack trace is the current frame, so this yields
        // "NotificationsGet". It is computed here because inside the callbacks the current frame
        // would be onResponse or onFailure.
        final String methodName =  new Throwable().getStackTrace()[0].getMethodName();
        Call<List<Notification>> call = api.NotificationsGet();
        // enqueue runs the request off the calling thread; on Android, Retrofit delivers
        // onResponse and onFailure on the main thread.
        call.enqueue(new Callback<List<Notification>>(){

            @Override
            public void onResponse(Call<List<Notification>> call , Response<List<Notification>> response) {
                // isSuccessful covers status codes 200 to 299. Any other status, such as 404 or
                // 500, takes the else branch and never reaches the listener.
                if(response.isSuccessful()) {
                    Log.e(methodName,"=======success=======");
                    callback.onSuccess(response.body());
                } else {
                    Log.e(methodName,"=========failed======");
                }
            }

            @Override
            public void onFailure(Call<List<Notification>> call, Throwable t) {
                Log.e(methodName,"========exception========");
                // getMessage() can return null; the string concatenation turns that into the text
                // "null" rather than throwing.
                Log.e(methodName,""+t.getMessage());
            }
        });
    }
    /**
     * Fetches the materials of levelId, sent as the levelId query parameter; the listener receives
     * a List of Material.
     */
    public void MaterialsGet(final Context context,int levelId, final RequestListenerList callback) {
        final String methodName =  new Throwable().getStackTrace()[0].getMethodName();
        Call<List<Material>> call = api.MaterialsGet(levelId);
        call.enqueue(new Callback<List<Material>>(){

            @Override
            public void onResponse(Call<List<Material>> call , Response<List<Material>> response) {
                if(response.isSuccessful()) {
                    Log.e(methodName,"=======success=======");
                    callback.onSuccess(response.body());
                } else {
                    Log.e(methodName,"=========failed======");
                }
            }

            @Override
            public void onFailure(Call<List<Material>> call, Throwable t) {
                Log.e(methodName,"========exception========");
                Log.e(methodName,""+t.getMessage());
            }
        });
    }
    /**
     * Requests levels with no query parameters; the listener receives a List of Level.
     */
    public void LevelsGet(final Context context, final RequestListenerList callback) {
        final String methodName =  new Throwable().getStackTrace()[0].getMethodName();
        Call<List<Level>> call = api.LevelsGet();
        call.enqueue(new Callback<List<Level>>(){

            @Override
            public void onResponse(Call<List<Level>> call , Response<List<Level>> response) {
                if(response.isSuccessful()) {
                    Log.e(methodName,"=======success=======");
                    callback.onSuccess(response.body());
                } else {
                    Log.e(methodName,"=========failed======");
                }
            }

            @Override
            public void onFailure(Call<List<Level>> call, Throwable t) {
                Log.e(methodName,"========exception========");
                Log.e(methodName,""+t.getMessage());
            }
        });
    }
    /**
     * Sends materialId together with SessionInfo.examType as read at the moment of the call, so
     * that static must be set first. If it was never assigned it is 0, and examType=0 is sent.
     */
    public void ExamsGet(final Context context, int materialId, final RequestListenerList callback) {
        final String methodName =  new Throwable().getStackTrace()[0].getMethodName();
        Call<List<Exam>> call = api.ExamsGet(materialId, SessionInfo.examType);
        call.enqueue(new Callback<List<Exam>>(){

            @Override
            public void onResponse(Call<List<Exam>> call , Response<List<Exam>> response) {
                if(response.isSuccessful()) {
                    Log.e(methodName,"=======success=======");
                    callback.onSuccess(response.body());
                } else {
                    Log.e(methodName,"=========failed======");
                }
            }

            @Override
            public void onFailure(Call<List<Exam>> call, Throwable t) {
                Log.e(methodName,"========exception========");
                Log.e(methodName,""+t.getMessage());
            }
        });
    }
    /**
     * Queries by unitId rather than by material; the listener receives a List of Exam.
     */
    public void ExamsGetPerm(final Context context, int unitId, final RequestListenerList callback) {
        final String methodName =  new Throwable().getStackTrace()[0].getMethodName();
        Call<List<Exam>> call = api.ExamsGetPerm(unitId);
        call.enqueue(new Callback<List<Exam>>(){

            @Override
            public void onResponse(Call<List<Exam>> call , Response<List<Exam>> response) {
                if(response.isSuccessful()) {
                    Log.e(methodName,"=======success=======");
                    callback.onSuccess(response.body());
                } else {
                    Log.e(methodName,"=========failed======");
                }
            }

            @Override
            public void onFailure(Call<List<Exam>> call, Throwable t) {
                Log.e(methodName,"========exception========");
                Log.e(methodName,""+t.getMessage());
            }
        });
    }

    /**
     * Fetches the units of materialId; the listener receives a List of Unit.
     */
    public void UnitsGetDropDownList(final Context context, int materialId, final RequestListenerList callback) {
        final String methodName =  new Throwable().getStackTrace()[0].getMethodName();
        Call<List<Unit>> call = api.UnitsGetDropDownList(materialId);
        call.enqueue(new Callback<List<Unit>>(){

            @Override
            public void onResponse(Call<List<Unit>> call , Response<List<Unit>> response) {
                if(response.isSuccessful()) {
                    Log.e(methodName,"=======success=======");
                    callback.onSuccess(response.body());
                } else {
                    Log.e(methodName,"=========failed======");
                }
            }

            @Override
            public void onFailure(Call<List<Unit>> call, Throwable t) {
                Log.e(methodName,"========exception========");
                Log.e(methodName,""+t.getMessage());
            }
        });
    }
    /**
     * The only method here with a typed listener: it receives a single Settings object rather than
     * a list.
     */
    public void SettingsGet(final Context context, final RequestListener<Settings> callback) {
        final String methodName =  new Throwable().getStackTrace()[0].getMethodName();
        Call<Settings> call = api.SettingsGet();
        call.enqueue(new Callback<Settings>(){

            @Override
            public void onResponse(Call<Settings> call , Response<Settings> response) {
                if(response.isSuccessful()) {
                    Log.e(methodName,"=======success=======");
                    // body() can be null even on success, for example for an empty 204 reply, and
                    // it is passed to the listener as is.
                    callback.onSuccess(response.body());
                } else {
                    Log.e(methodName,"=========failed======");
                }
            }

            @Override
            public void onFailure(Call<Settings> call, Throwable t) {
                Log.e(methodName,"========exception========");
                Log.e(methodName,""+t.getMessage());
            }
        });
    }
    /**
     * Calls the exams/ExamsGetTemp endpoint with no parameters; the listener receives a List of
     * Exam.
     */
    public void ExamTempGet(final Context context, final RequestListenerList callback) {
        final String methodName =  new Throwable().getStackTrace()[0].getMethodName();
        Call<List<Exam>> call = api.ExamsGetTemp();
        call.enqueue(new Callback<List<Exam>>(){

            @Override
            public void onResponse(Call<List<Exam>> call , Response<List<Exam>> response) {
                if(response.isSuccessful()) {
                    Log.e(methodName,"=======success=======");
                    callback.onSuccess(response.body());
                } else {
                    Log.e(methodName,"=========failed======");
                }
            }

            @Override
            public void onFailure(Call<List<Exam>> call, Throwable t) {
                Log.e(methodName,"========exception========");
                Log.e(methodName,""+t.getMessage());
            }
        });
    }
    /**
     * An overload with no arguments besides the listener: it uses the same exams/ExamsGet path but
     * sends neither materialId nor examType.
     */
    public void ExamsGet(final Context context, final RequestListenerList callback) {
        final String methodName =  new Throwable().getStackTrace()[0].getMethodName();
        Call<List<Exam>> call = api.ExamsGet();
        call.enqueue(new Callback<List<Exam>>(){

            @Override
            public void onResponse(Call<List<Exam>> call , Response<List<Exam>> response) {
                if(response.isSuccessful()) {
                    Log.e(methodName,"=======success=======");
                    callback.onSuccess(response.body());
                } else {
                    Log.e(methodName,"=========failed======");
                }
            }

            @Override
            public void onFailure(Call<List<Exam>> call, Throwable t) {
                Log.e(methodName,"========exception========");
                Log.e(methodName,""+t.getMessage());
            }
        });
    }
    /**
     * Sends the same NotificationsGet request as NotificationsGet above; only the method name used
     * as the log tag differs.
     */
    public void NotifsGet(final Context context, final RequestListenerList callback) {
        final String methodName =  new Throwable().getStackTrace()[0].getMethodName();
        Call<List<Notification>> call = api.NotificationsGet();
        call.enqueue(new Callback<List<Notification>>(){

            @Override
            public void onResponse(Call<List<Notification>> call , Response<List<Notification>> response) {
                if(response.isSuccessful()) {
                    Log.e(methodName,"=======success=======");
                    callback.onSuccess(response.body());
                } else {
                    Log.e(methodName,"=========failed======");
                }
            }

            @Override
            public void onFailure(Call<List<Notification>> call, Throwable t) {
                Log.e(methodName,"========exception========");
                Log.e(methodName,""+t.getMessage());
            }
        });
    }
}
