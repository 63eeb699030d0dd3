/*
 * Room type converters that store lists of model objects as JSON text columns and rebuild them
 * when read. There is one writer and reader pair per element type: competition inputs, installed,
 * maintained and replaced POSM items, and shop images. Each method passes Gson a TypeToken for the
 * exact List type, so the elements come back as model objects. Null maps to null in both
 * directions, and each call builds a new Gson.
 */
package com.soltetro.psflow.toamapp.offlinework;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltetro.psflow.toamapp.model.CompetitionInputModel;
import com.soltetro.psflow.toamapp.model.InstalledPOSM;
import com.soltetro.psflow.toamapp.model.MaintainedPosm;
import com.soltetro.psflow.toamapp.model.ReplacedPosm;
import com.soltetro.psflow.toamapp.model.ShopImageItem;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class DataConverter implements Serializable{

    @TypeConverter
    public String convertCompetitionModel(List<CompetitionInputModel> value) {
        if (value == null) {
            return null;
        } else {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type; with a raw List,
            // Gson would fill the list with LinkedTreeMap objects instead of models.
            Type type = new TypeToken<List<CompetitionInputModel>>() {
            }.getType();
            return gson.toJson(value, type);
        }
    }

    @TypeConverter
    public List<CompetitionInputModel> getCompetitionModel(String optionValuesString) {
        if (optionValuesString == null) {
            return null;
        } else {
            Gson gson = new Gson();
            Type type = new TypeToken<List<CompetitionInputModel>>() {
            }.getType();
            // Gson throws JsonSyntaxException when the column text is not valid JSON for this list
            // type.
            return gson.fromJson(optionValuesString, type);

        }
    }

    @TypeConverter
    public String convertInstalledPOSM(List<InstalledPOSM> optionValues) {
        if (optionValues == null) {
            return null;
        } else {
            Gson gson = new Gson();
            Type type = new TypeToken<List<InstalledPOSM>>() {
            }.getType();
            return gson.toJson(optionValues, type);
        }
    }

    @TypeConverter
    public List<InstalledPOSM> getInstalledPOSMList(String optionValuesString) {
        if (optionValuesString == null) {
            return null;
        } else {
            Gson gson = new Gson();
            Type type = new TypeToken<List<InstalledPOSM>>() {
            }.getType();
            return gson.fromJson(optionValuesString, type);
        }
    }

    @TypeConverter
    public String convertFixedPOSM(List<MaintainedPosm> optionValues) {
        if (optionValues == null) {
            return null;
        } else {
            Gson gson = new Gson();
            Type type = new TypeToken<List<MaintainedPosm>>() {
            }.getType();
            return gson.toJson(optionValues, type);
        }
    }

    @TypeConverter
    public List<MaintainedPosm> getFixedPOSMList(String optionValuesString) {
        if (optionValuesString == null) {
            return null;
        } else {
            Gson gson = new Gson();
            Type type = new TypeToken<List<MaintainedPosm>>() {
            }.getType();
            return gson.fromJson(optionValuesString, type);
        }
    }

    @TypeConverter
    public String convertShopImage(List<ShopImageItem> optionValues) {
        if (optionValues == null) {
            return null;
        } else {
            Gson gson = new Gson();
            Type type = new TypeToken<List<ShopImageItem>>() {
            }.getType();
            return gson.toJson(optionValues, type);
        }
    }

    @TypeConverter
    public List<ShopImageItem> getShopImageItem(String optionValuesString) {
        if (optionValuesString == null) {
            return null;
        } else {
            Gson gson = new Gson();
            Type type = new TypeToken<List<ShopImageItem>>() {
            }.getType();
            return gson.fromJson(optionValuesString, type);
        }
    }

    @TypeConverter
    public String convertReplacedPOSM(List<ReplacedPosm> optionValues) {
        if (optionValues == null) {
            return null;
        } else {
            Gson gson = new Gson();
            Type type = new TypeToken<List<ReplacedPosm>>() {
            }.getType();
            return gson.toJson(optionValues, type);
        }
    }

    @TypeConverter
    public List<ReplacedPosm> getReplacedPOSMList(String optionValuesString) {
        if (optionValuesString == null) {
            return null;
        } else {
            Gson gson = new Gson();
            Type type = new TypeToken<List<ReplacedPosm>>() {
            }.getType();
            return gson.fromJson(optionValuesString, type);
        }
    }

}
