/*
 * Runs a vocabulary flash-card window over records in words.txt. Each record holds a one-character
 * status code ('1' New, '2' Mastered, '3' Gray), a word and its meaning, separated by '%' marks.
 * show_next walks the file from the start to the record indexed by wordcount and shows it if its
 * status matches the Show filter; otherwise it asks findword for the next matching index and calls
 * itself. Next, Previous, the jump field and the filter each set wordcount and call show_next.
 * Marking rewrites the shown record's status code through temp.txt and then advances to the next
 * word.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

public class NewJFrame extends javax.swing.JFrame {
    /**
     * Mirrors whether the meaning area is shown; the Hide Meanings box flips it and passes it to
     * MEANING.setVisible.
     */
    boolean meaningvisible=true;
    /**
     * Zero-based index of the record after the one on screen, which is also the shown word's
     * 1-based number: after show_next displays record 4, this holds 5.
     */
    int wordcount=0;
    /**
     * Index of the Show choice, 0 to 2, compared with a record's status character minus 49, so '1'
     * matches New, '2' Mastered and '3' Gray.
     */
    int showstatus=0;
    
    
    public NewJFrame() {
        initComponents();
    }
    
    private void initComponents() {

        northPanel = new java.awt.Panel();
        nextButton = new java.awt.Button();
        previousButton = new java.awt.Button();
        markLabel = new java.awt.Label();
        mark = new java.awt.Choice();
        jumpLabel = new java.awt.Label();
        jumpField = new java.awt.TextField();
        eastPanel = new java.awt.Panel();
        showLabel = new java.awt.Label();
        show = new java.awt.Choice();
        hideMeanings = new java.awt.Checkbox();
        MEANING = new java.awt.TextArea("Meaning", 5, 20);
        WORD = new java.awt.Label();

        // Both choices list the labels in the same order, so an index names the same status in
        // each, and that status's code is index plus 49.
        mark.addItem("New");
        mark.addItem("Mastered");
        mark.addItem("Gray");
        show.addItem("New");
        show.addItem("Mastered");
        show.addItem("Gray");





        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("KEY TO GOOD VOCABULARY");
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        setMaximizedBounds(new java.awt.Rectangle(0, 0, 600, 600));

        nextButton.setActionCommand("Next");
        nextButton.setLabel(" Next");
        nextButton.setName("Next"); // NOI18N
        nextButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                nextButtonActionPerformed(evt);
            }
        });
        northPanel.add(nextButton);
        nextButton.getAccessibleContext().setAccessibleName("Next");

        previousButton.setLabel("Previous");
        previousButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                previousButtonActionPerformed(evt);
            }
        });
        northPanel.add(previousButton);

        markLabel.setFont(new java.awt.Font("Bradley Hand ITC", 0, 14)); // NOI18N
        markLabel.setText("Mark as a word type");
        northPanel.add(markLabel);

        mark.setName("mark"); // NOI18N
        mark.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                markItemStateChanged(evt);
            }
        });
        northPanel.add(mark);

        jumpLabel.setText("Jump to word number");
        northPanel.add(jumpLabel);

        // Starts at 0 because no word is shown until the user acts.
        jumpField.setText(String.valueOf(wordcount));
        jumpField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jumpFieldActionPerformed(evt);
            }
        });
        northPanel.add(jumpField);

        getContentPane().add(northPanel, java.awt.BorderLayout.NORTH);

        showLabel.setName("Show"); // NOI18N
        showLabel.setText("Show");
        eastPanel.add(showLabel);
        show.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                showItemStateChanged(evt);
            }
        });
        eastPanel.add(show);

        hideMeanings.setLabel("Hide Meanings");
        hideMeanings.setState(false);
        hideMeanings.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                hideMeaningsItemStateChanged(evt);
            }
        });
        eastPanel.add(hideMeanings);
        getContentPane().add(eastPanel, java.awt.BorderLayout.EAST);

        MEANING.setFont(new java.awt.Font("Courier New", 0, 18)); // NOI18N
        MEANING.setText("MEANING");
        MEANING.setVisible(true);
        getContentPane().add(MEANING, java.awt.BorderLayout.SOUTH);

        WORD.setFont(new java.awt.Font("Comic Sans MS", 1, 24)); // NOI18N
        WORD.setText("WORD");
        getContentPane().add(WORD, java.awt.BorderLayout.CENTER);

       
        pack();
    }

    private void showItemStateChanged(java.awt.event.ItemEvent evt) {
        // Sets the filter and restarts from record 0, so show_next finds the first matching word;
        // the mark choice is then set to the same label.
        showstatus=this.show.getSelectedIndex();
        wordcount=0;
        show_next();
        mark.select(show.getSelectedItem());
    }

    private void jumpFieldActionPerformed(java.awt.event.ActionEvent evt) {
        try
        {
              // The field holds a 1-based word number, so entering 7 sets index 6; show_next
              // displays that record, or the next one that matches the filter.
              wordcount=java.lang.Integer.valueOf(jumpField.getText())-1;
        }
        catch(Exception e)
        {
            // On text that is not a number, stepping back one index makes show_next redisplay the
            // current word, because wordcount already points one past it.
            wordcount=wordcount-1;
        }
         show_next();
    }

    // Copies words.txt to temp.txt with the current word's status code replaced, then copies it back
    private void markItemStateChanged(java.awt.event.ItemEvent evt) {
        try {
            File inFile = new File("words.txt");
            FileReader reader= new FileReader(inFile);
            File outFile = new File("temp.txt");
            FileWriter writer=new FileWriter(outFile);
            int char_ref;int go=0;int entry=0;
            // wordcount 0 means no word has been shown, so go=2 turns off every rewrite and the
            // file is copied unchanged.
            if(wordcount==0)
                go=2;
            // Turns wordcount into the shown record's index. For record 0 this gives 0, and the
            // branch below replaces the first character read, which is that record's status code.
            if(wordcount>0)
                wordcount--;
             while((char_ref=reader.read())!=-1){
                 
                   // Reached only for record 0: the new code ('1', '2' or '3' as characters 49 to
                   // 51) is written in place of the first character, and wordcount goes back to 1.
                   if(wordcount==0&&go!=2)
                   {    if(mark.getSelectedItem().equals("New"))writer.write(49);
                        if(mark.getSelectedItem().equals("Mastered"))writer.write(50);
                        if(mark.getSelectedItem().equals("Gray"))writer.write(51);
                        wordcount++;
                        go=2;}
                   else writer.write(char_ref);
                  // Copies whole records ahead of the shown one. When entry reaches the index,
                  // go=1 hands over to the rewrite below. Once go=2, the rest is copied unchanged.
                  while(wordcount>entry&&go!=2)
                   {    if(entry==0){}
                        else {writer.write(reader.read());
                        // Records after the first start with two characters ahead of the status
                        // code, so these three writes copy those characters and the status. Record
                        // 0's status was already written by the outer loop.
                        writer.write(reader.read());
                        writer.write(reader.read());}
                         writer.write(reader.read());
                        
                        // Copies the word and the meaning, each with its closing '%'.
                        while((char_ref = reader.read())!='%'){
                          writer.write(char_ref);
                        }
                        writer.write('%');
                        while((char_ref = reader.read())!='%'){
                          writer.write(char_ref);
                        }
                        
                        writer.write('%');
                        
                        entry++;
                        go=1;
                   }
                   // Rewrites the record at index entry, which is the shown word. Its two leading
                   // characters are copied, its old status code is read and dropped, and the new
                   // code is written; the rest of the record is copied as is.
                   if(go==1){
                        if(entry==0){}
                        else{
                        writer.write(reader.read());
                        writer.write(reader.read());
                        
                        reader.read();
                         if(mark.getSelectedItem().equals("New"))writer.write(49);
                         if(mark.getSelectedItem().equals("Mastered"))writer.write(50);
                         if(mark.getSelectedItem().equals("Gray"))writer.write(51);
                        }
                        writer.write(reader.read());
                        while((char_ref = reader.read())!='%'){
                          writer.write(char_ref);
                        }
                        writer.write('%');
                        while((char_ref = reader.read())!='%'){
                          writer.write(char_ref);
                        }
                        writer.write('%');
                        // entry and wordcount both end at index+1, so the copy loop above is not
                        // entered again. go=3 keeps this branch from repeating, and the outer loop
                        // copies the rest one character at a time.
                        entry++;
                        wordcount++;
                        go=3;
                      }
                 }
                    reader.close();writer.close();
                    
            // temp.txt now holds the edited list; copying it back over words.txt lets show_next
            // and findword, which read words.txt, see the new status.
            inFile = new File("words.txt");
            outFile = new File("temp.txt");
            reader= new FileReader(outFile);
            writer=new FileWriter(inFile);
            while((char_ref=reader.read())!=-1)
                writer.write(char_ref);
            reader.close();writer.close();
                    
             // wordcount again points past the marked word, so show_next moves on to the next word
             // that matches the filter; for example, marking word 3 rewrites record 2 and shows
             // record 3 or a later one. The mark choice is then reset to the filter's index.
             show_next();mark.select(show.getSelectedIndex());
        
            }
            catch(Exception e)
            { e.printStackTrace();
            }
               
    }

    private void previousButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // Subtracting 2 reaches the previous word because wordcount points one past the shown one.
        // With word 5 showing (wordcount 5), record 3, which is word 4, is read. From word 1 it
        // drops to 0 and word 1 is shown again.
        if(wordcount>1)wordcount=wordcount-2;else wordcount--;
       show_next();
    }

    private void nextButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // No arithmetic is needed, since wordcount already indexes the record after the shown one.
        show_next();
    }

    private void hideMeaningsItemStateChanged(java.awt.event.ItemEvent evt) {
        if(meaningvisible)meaningvisible=false;else meaningvisible=true;
        MEANING.setVisible(meaningvisible);
        // Calls the deprecated Window.show after the meaning area's visibility changes.
        this.show();
    }

    
    public static void main(String args[]) {
      
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
      
                new NewJFrame().setVisible(true);
            }
        });
    }

    
    // Every record holds three '%' marks, so count/3 is a record number
     public int findword(){
            // prev starts at 89, so prev-49 is 40, which is outside showstatus's range of 0 to 2;
            // the first character therefore cannot cause a match.
            int char_ref,count=0,prev=89;
        try {
            File file = new File("words.txt");
            FileReader fwords = new FileReader(file);
              
            while ((char_ref = fwords.read()) != -1) {
                
                if ((char) char_ref == '%') {
                    count++;
                }
                
                // A '%' directly after a character whose code minus 49 equals the filter is the
                // mark that follows a record's status. For record k this is mark number 3k+1, so
                // count/3 is k, and k is returned only if it lies past wordcount. For example,
                // record 2's mark makes count 7, which gives 2.
                if(prev-49==showstatus&&(char) char_ref=='%'&&wordcount<count/3){fwords.close();return count/3;}
                 prev=char_ref;                         
                
            }
            fwords.close();
            
        } catch (Exception e) {
        }
             // With no match, or after a read failure, the count so far divided by 3 is returned.
             // After a full read this is the number of records, which show_next reports as "No
             // word".
             return count/3;
      }
     
      public void show_next()
    {  
       int status=0,linelength=0,char_ref,entry=0;
       StringBuffer Word=new StringBuffer(""); StringBuffer meaning=new StringBuffer("");
          try
       {
            
            File file=new File("words.txt");
            FileReader fwords= new FileReader(file);
            // An empty file shows nothing and leaves wordcount unchanged.
            if(((char_ref=fwords.read())!=-1))
            {
                // The list ends where words.txt does, and every record holds three '%' marks.
                int marks=0,c;FileReader all=new FileReader(file);
                while((c=all.read())!=-1)if(c=='%')marks++;
                all.close();
                // An index at or past the record count shows the not-found text and clamps
                // wordcount to that count.
                if(wordcount>=marks/3)
                          {
                              MEANING.setText("Extremely sorry!! \n But there's no record as per given specifications");
                              WORD.setText("No word");
                              wordcount=marks/3;
                          }
                else
                {
                // Skips whole records until entry reaches wordcount. For record 0 the status is
                // the character already read above; each later record starts after two characters
                // that are dropped.
                while(wordcount>entry)
                {
                       if(entry==0){}
                        else{fwords.read();fwords.read();char_ref=fwords.read();}
                        status=char_ref;
                        // The one character after the status code is dropped before the word.
                        fwords.read();
                        while((char_ref = fwords.read())!='%'){}
                        while((char_ref = fwords.read())!='%'){}
                        entry++;
                }
                       linelength=0;Word.setLength(0);meaning.setLength(0);
                       
                       if(entry==0){}
                       else{fwords.read();fwords.read();char_ref=fwords.read();}
                       status=char_ref;
                       fwords.read();
                        
                        while((char_ref = fwords.read())!='%'){
                          Word.append((char) char_ref);
                        }
                        linelength=0;
                        while((char_ref = fwords.read())!='%'){
                          meaning.append((char)char_ref);
                          linelength++;
                          // The meaning wraps at the first space after more than 50 characters on
                          // a line, so a meaning with its first space at character 55 breaks after
                          // that space. A run with no space stays on one line.
                          if(linelength>50&&(char) char_ref==' '){meaning.append('\n');linelength=0;}
                        }
                       entry++;
                       
                      if(status-49!=showstatus) // Word's status isn't the chosen one: search for the next matching word
                    {   
                          WORD.setText("Processing...");
                          MEANING.setText("The more you move mouse and the more you press keys\nThe more i'll delay you");
                          // findword returns an index past the current one, and the recursive call
                          // below shows that record, or "No word" when it is past the last one.
                          wordcount=findword();
                              this.show_next();
                    }
                    
                    
                    
                       else {WORD.setText(Word.toString());
                              MEANING.setText(meaning.toString());
                              // Moves wordcount one past the shown record; that value is the shown
                              // word's 1-based number, which goes into the jump field.
                              wordcount++;
                              jumpField.setText(String.valueOf(wordcount));
                              show();
                             }
                }
            }//if Ends
            fwords.close();
                       
      }//try Ends
       catch(Exception e)     { }
                            
   } //show_next() Ends


    /**
     * WORD sits in the center and MEANING in the south of the frame's border layout.
     */
    private Label WORD;
    private TextArea MEANING;
    private Checkbox hideMeanings;
    private Label showLabel;
    private Label jumpLabel;
    private Choice mark;
    private Choice show;
    private Label markLabel;
    private Panel northPanel;
    private Panel eastPanel;
    private Button nextButton;
    private Button previousButton;
    private TextField jumpField;
    
}
