package com.valtalix.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MethodHelperTest {

    static class Screen {
        String ran = "";

        private void verifyPin() {
            ran += "step;";
        }

        public void verifyPin(String pin) {
            ran += "api " + pin + ";";
        }
    }

    @Test
    public void reRunsTheRecordedNoArgumentStep() {
        Screen screen = new Screen();
        MethodHelper.reExecuteMethod(screen, Screen.class, "verifyPin");
        MethodHelper.reExecuteMethod(screen, Screen.class, null);
        MethodHelper.reExecuteMethod(screen, null, "verifyPin");
        assertEquals("step;", screen.ran);
    }
}
