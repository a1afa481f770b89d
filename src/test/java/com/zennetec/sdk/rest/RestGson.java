package com.zennetec.sdk.rest;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zennetec.sdk.rest.deserializers.AttributesDeserializer;
import com.zennetec.sdk.rest.deserializers.AxisValueDeserializer;
import com.zennetec.sdk.rest.deserializers.ChartReportModelDeserializer;
import com.zennetec.sdk.rest.deserializers.ChartStyleConfigurationDeserializer;
import com.zennetec.sdk.rest.deserializers.FavoritesModelDeserializer;
import com.zennetec.sdk.rest.deserializers.FiltersModelDeserializer;
import com.zennetec.sdk.rest.deserializers.IconModelAdapterFactory;
import com.zennetec.sdk.rest.deserializers.OperandDeserializer;
import com.zennetec.sdk.rest.deserializers.ParameterDataValueMapDeserializer;
import com.zennetec.sdk.rest.deserializers.ParameterRenderTypeDeserializer;
import com.zennetec.sdk.rest.deserializers.SGVDeserializer;
import com.zennetec.sdk.rest.deserializers.ServerParamValueDeserializer;
import com.zennetec.sdk.rest.deserializers.SignDeserializer;
import com.zennetec.sdk.rest.deserializers.StatementDeserializer;
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterDataValueMap;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.Operand;
import com.zennetec.sdk.rest.models.application.report.params.policies.statements.Statement;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue;
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel;
import com.zennetec.sdk.rest.models.clp.chart.ChartStyleConfiguration;
import com.zennetec.sdk.rest.models.clp.chart.line.AxisValue;
import com.zennetec.sdk.rest.models.general.signature.Sign;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;
import com.zennetec.sdk.rest.responces.ZonedDate;
import com.zennetec.sdk.rest.serializers.OperandSerializer;
import com.zennetec.sdk.rest.serializers.SGVSerializer;
import com.zennetec.sdk.rest.serializers.SignSerializer;
import com.zennetec.sdk.rest.serializers.StatementSerializer;
import com.zennetec.sdk.rest.serializers.UTCDateTypeAdapter;
import com.zennetec.sdk.rest.serializers.ZonedDateTypeAdapter;
import com.zennetec.sdk.utils.ByteArrayToBase64TypeAdapter;

import java.util.Date;

/**
 * The Gson the program reads responses with (di/AppModule2.provideGson), limited to the adapters
 * whose types are in the build; the rest join when their models do.
 */
public final class RestGson {
    private RestGson() {
    }

    public static Gson create() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapterFactory(new IconModelAdapterFactory());
        builder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
        builder.registerTypeAdapter(ZonedDate.class, new ZonedDateTypeAdapter());
        builder.registerTypeAdapter(Date.class, new UTCDateTypeAdapter());
        builder.registerTypeAdapter(SGVModel.class, new SGVDeserializer());
        builder.registerTypeAdapter(SGVModel.class, new SGVSerializer());
        builder.registerTypeAdapter(Statement.class, new StatementDeserializer());
        builder.registerTypeAdapter(Statement.class, new StatementSerializer());
        builder.registerTypeAdapter(Operand.class, new OperandDeserializer());
        builder.registerTypeAdapter(Operand.class, new OperandSerializer());
        builder.registerTypeAdapter(ServerParamValue.class, new ServerParamValueDeserializer());
        builder.registerTypeAdapter(Sign.class, new SignDeserializer());
        builder.registerTypeAdapter(Sign.class, new SignSerializer());
        builder.registerTypeAdapter(FavoriteModel.class, new FavoritesModelDeserializer());
        builder.registerTypeAdapter(ChartReportModel.class, new ChartReportModelDeserializer());
        builder.registerTypeAdapter(AxisValue.class, new AxisValueDeserializer());
        builder.registerTypeAdapter(ChartStyleConfiguration.class, new ChartStyleConfigurationDeserializer());
        builder.registerTypeAdapter(FiltersModel.class, new FiltersModelDeserializer());
        builder.registerTypeAdapter(Attributes.class, new AttributesDeserializer());
        builder.registerTypeAdapter(RenderType.class, new ParameterRenderTypeDeserializer());
        builder.registerTypeAdapter(ParameterDataValueMap.class, new ParameterDataValueMapDeserializer());
        return builder.create();
    }
}
