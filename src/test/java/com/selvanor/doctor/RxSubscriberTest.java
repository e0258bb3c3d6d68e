/*
 * Checks what DetailsPresenter reports to its view for three outcomes: the answer bean for an
 * existing goods id, the HTTP status 404 for an unknown one, and -1 when the proxy points at a
 * closed port. get clears both fields, then waits until either callback has filled one.
 */
package com.selvanor.doctor;

import static org.junit.Assert.assertEquals;

import com.selvanor.doctor.modelbean.DetailsBean;
import com.selvanor.doctor.ui.home.contract.DetailsContract;
import com.selvanor.doctor.ui.home.presenter.DetailsPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** RxSubscriber through DetailsPresenter: the bean on success, the HTTP status on a refusal, -1 without an answer. */
@RunWith(RobolectricTestRunner.class)
public class RxSubscriberTest {
    private Integer code;
    private DetailsBean bean;

    private void get(String id) throws Exception {
        code = null;
        bean = null;
        DetailsPresenter p = new DetailsPresenter();
        p.setVM(new DetailsContract.View() {
            @Override
            public void return_Data(DetailsBean body) {
                bean = body;
            }

            @Override
            public void onErrorSuccess(int c, String msg, boolean success, boolean show) {
                code = c;
            }
        });
        p.getDetails("1", id);
        // Waits for whichever callback comes first; the checks then read the field that callback
        // set.
        TestEnv.waitFor(() -> code != null || bean != null);
    }

    @Before
    public void api() throws Exception {
        TestEnv.api();
    }

    @Test
    public void codes() throws Exception {
        get("3");
        assertEquals("内蒙古正北芪", bean.getList().getSubtitle());
        get("999");
        assertEquals(Integer.valueOf(404), code);
        // Points both proxy ports at a port with no listener, so the request gets no answer at
        // all.
        TestEnv.closedProxy();
        try {
            get("3");
        } finally {
            // The finally block puts the proxy back on ApiServer even if the wait times out, so
            // later tests can reach it.
            TestEnv.api();
        }
        assertEquals(Integer.valueOf(-1), code);
    }
}
