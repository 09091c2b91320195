/*
 * Displays Psychrometric.pdf from the shared Documents directory in a PDFView from the barteksc
 * viewer library, first reporting the file path in a short Toast.
 */
package com.valmedor.refrigeratorcalculator;

import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;

public class pdfwebview extends AppCompatActivity {

    private PDFView pdfViewer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                setContentView(R.layout.webviewpage);


                // The file is only read from this shared location; nothing here creates or copies
                // it.
                File pdfFile = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOCUMENTS), "Psychrometric.pdf");
                Toast.makeText(getApplicationContext(), "Psychrometric PDF file is saved " + pdfFile, Toast.LENGTH_SHORT).show();

                pdfViewer= findViewById(R.id.pdfviewer);


                pdfViewer.fromFile(pdfFile).load();



            }


}
