/*
 * Declares the HTTP GET endpoints for Retrofit to implement, each returning a Call whose JSON body
 * is parsed into model objects. Paths are relative to the base URL of the Retrofit instance that
 * creates this interface.
 */
package com.ralrovex.turkishhome.BackEnd;

import com.ralrovex.turkishhome.Models.Exam;
import com.ralrovex.turkishhome.Models.Level;
import com.ralrovex.turkishhome.Models.Material;
import com.ralrovex.turkishhome.Models.Notification;
import com.ralrovex.turkishhome.Models.Settings;
import com.ralrovex.turkishhome.Models.Unit;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface JsonPlaceHolder {
    @GET("exams/ExamsGet")
    Call<List<Exam>> ExamsGet(@Query("materialId") int materialId,@Query("examType") int examType);
    @GET("exams/ExamsGetPerm")
    Call<List<Exam>> ExamsGetPerm(@Query("unitId") int unitId);
    @GET("units/UnitsGetDropDownList")
    Call<List<Unit>> UnitsGetDropDownList(@Query("materialId") int materialId);
    @GET("materials/MaterialsGet")
    Call<List<Material>> MaterialsGet(@Query("levelId") int levelId);
    @GET("levels/LevelsGet")
    Call<List<Level>> LevelsGet();
    @GET("notifications/NotificationsGet")
    Call<List<Notification>> NotificationsGet();
    @GET("settings/SettingsGet")
    Call<Settings> SettingsGet();
    @GET("exams/ExamsGetTemp")
    Call<List<Exam>> ExamsGetTemp();
    /**
     * Same path as the first ExamsGet, sent with no query string.
     */
    @GET("exams/ExamsGet")
    Call<List<Exam>> ExamsGet();

}
