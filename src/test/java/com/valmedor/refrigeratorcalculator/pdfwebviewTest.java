/*
 * Creates an empty Psychrometric.pdf in the shared Documents folder, then starts pdfwebview. The
 * test checks that the activity toasts that path and passes the same File to the PDF view. The
 * view keeps the file from fromFile(...).load() in a private field, which is read by reflection.
 */
package com.valmedor.refrigeratorcalculator;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class pdfwebviewTest {

    @Test
    public void opensPsychrometricPdfFromTheSharedDocumentsFolder() throws Exception {
        File documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        documents.mkdirs();
        File pdf = new File(documents, "Psychrometric.pdf");
        pdf.createNewFile();

        pdfwebview activity = Robolectric.buildActivity(pdfwebview.class).setup().get();

        assertEquals("Psychrometric PDF file is saved " + pdf, ShadowToast.getTextOfLatestToast());
        // File equality compares paths, so this passes only for the same location.
        assertEquals(pdf, ReflectionHelpers.getField(activity.findViewById(R.id.pdfviewer), "file"));
    }
}
