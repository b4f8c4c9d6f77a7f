/*
 * Checks that SentryCrashReporter turns a Retrofit HTTP error into a breadcrumb that carries the
 * status code and the message field from the server's JSON body.
 */
package com.melvobex.error.crash;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.melvobex.common.RetrofitUtils;
import com.squareup.otto.Bus;

import io.sentry.Sentry;
import io.sentry.event.Breadcrumb;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class SentryCrashReporterTest {

    @Test
    public void httpErrorIsReportedWithTheServersMessage() {
        // An empty DSN, as in StandInApi, so Sentry sends nothing, while breadcrumbs still collect
        // in its context.
        SentryCrashReporter reporter = new SentryCrashReporter(RuntimeEnvironment.getApplication(), "",
                new Bus(), new RetrofitUtils(new Gson()));

        reporter.logException(new HttpException(Response.error(404, ResponseBody.create(
                MediaType.get("application/json"), "{\"message\":\"No such event\",\"code\":404}"))));

        List<Breadcrumb> breadcrumbs = Sentry.getContext().getBreadcrumbs();
        // Status 404 and the message No such event join as 404: No such event, and the body's code
        // field does not appear.
        assertEquals("404: No such event", breadcrumbs.get(breadcrumbs.size() - 1).getMessage());
    }
}
